package productlist

import app.ui.base.BaseView
import app.ui.priority.Prioritized
import net.galvalia.phoenix.data.remote.main.product.dto.Product

/** A list of product categories and products (implemented by product.list.ProductListFragment). */
interface ProductListView : BaseView {
    fun showProducts(productListItems: List<Prioritized>)

    fun showProductCount(itemListLength: Int?)

    fun setButtonEnabled(enabled: Boolean)

    fun getCurrentProduct(): Product?
}
