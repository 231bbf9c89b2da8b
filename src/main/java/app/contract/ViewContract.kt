/*
 * View contract that adds no members to ReferenceContract.
 */
package app.contract

import base.reference.ReferenceContract

interface ViewContract: ReferenceContract {

}
