package product.execute

import contract.BaseViewContract

/**
 * Declares no members of its own; it only types the view.
 */
interface ProductExecuteViewContract : BaseViewContract
