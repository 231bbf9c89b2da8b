/*
 * Activation repository contract that adds nothing beyond ReferenceContract.
 */
package app.activation.contract

import base.reference.ReferenceContract

interface ActivationRepository : ReferenceContract
