/*
 * Router contract for login that adds nothing to ReferenceContract.
 */
package login2

import base.reference.ReferenceContract

interface LoginRouter : ReferenceContract
