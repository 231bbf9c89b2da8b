package product.execute

import contract.BaseViewContract
import net.galvalia.phoenix.data.remote.main.product.dto.Product

/**
 * Declares no members of its own; it only types the view.
 */
interface ProductExecuteViewContract : BaseViewContract {
    /** The lotto product being played. */
    val product: Product?
}
