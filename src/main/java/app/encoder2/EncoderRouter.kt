/*
 * Interface that adds no members beyond those inherited from ReferenceContract.
 */
package app.encoder2

import base.reference.ReferenceContract

interface EncoderRouter : ReferenceContract {
}
