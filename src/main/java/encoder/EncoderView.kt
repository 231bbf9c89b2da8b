package encoder

import base.reference.ReferenceContract

/**
 * Exposes request reference generation by extending [ReferenceContract].
 */
interface EncoderView : ReferenceContract { }
