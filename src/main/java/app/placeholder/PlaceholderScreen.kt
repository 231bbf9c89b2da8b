/*
 * Declares a screen type joining ReferenceBase and ContractPresenter, with no members of its own.
 */
package app.placeholder

import base.reference.ReferenceBase
import contract.ContractPresenter

class PlaceholderScreen : ReferenceBase(), ContractPresenter {
}
