package productlist

import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter

/** Loads, filters, favours and executes the products of a list (implemented by ProductSearchPresenter). */
interface ProductListPresenter : BasePresenter<ProductListView, ProductListService> {
    fun showCategory(parentCategory: Category)

    fun showProduct(product: Product)

    fun showProductDetails(product: Product)

    fun showCategoryName(text: String, category: Category?)

    fun showLoading()

    fun hideLoading()

    fun showProductInfo(product: Product)
}
