/*
 * Class extending ReferenceBase and implementing ViewContract, with no members of its own.
 */
package app.presenters

import app.contract.ViewContract
import base.reference.ReferenceBase

class EncoderPresenterImpl : ReferenceBase(), ViewContract {

}
