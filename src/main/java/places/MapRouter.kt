package places

import base.reference.ReferenceContract

/**
 * Router contract for the map screen. It adds nothing to ReferenceContract.
 */
interface MapRouter : ReferenceContract
