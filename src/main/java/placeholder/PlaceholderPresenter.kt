/*
 * Empty class joining the reference base with the encoder view type.
 */
package placeholder

import base.reference.ReferenceBase
import encoder.EncoderView

class PlaceholderPresenter : ReferenceBase(), EncoderView {
}
