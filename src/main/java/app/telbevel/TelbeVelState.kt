/*
 * Presenter state type that adds nothing beyond ReferenceContract.
 */
package app.telbevel

import base.reference.ReferenceContract

interface TelbeVelState : ReferenceContract
