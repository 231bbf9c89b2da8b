/*
 * Presenter contract that adds nothing beyond the reference contract.
 */
package contract

import base.reference.ReferenceContract

interface ContractPresenter : ReferenceContract
