/*
 * Model contract for registration that adds nothing beyond ReferenceContract.
 */
package register

import base.reference.ReferenceContract

interface RegisterModel : ReferenceContract
