/*
 * Color scheme that returns the accent color for both primary and secondary, whatever value it
 * holds.
 */
package theme

import net.galvalia.phoenix.R

class AccentStyle(override val value: String) : ColorScheme {
  override val primaryColor: Int
    get() {
      return R.color.colorAccent
    }

  override val secondaryColor: Int
    get() {
      return R.color.colorAccent
    }

}
