/*
 * Color scheme pairing a darker semi-transparent black primary with a white secondary color.
 */
package theme

import net.galvalia.phoenix.R

class DarkStyle(override val value: String) : ColorScheme {
  override val primaryColor: Int
    get() {
      return R.color.semiTransparentBlackDarker
    }

  override val secondaryColor: Int
    get() {
      return R.color.white
    }

}
