/*
 * Declares what the favourites screen must render: loading, empty state and a product list, plus a
 * possibly null current product.
 */
package app.favourites2

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import app.ui.base.BaseView

interface ProductFavouritesView : BaseView {

    fun getProduct(): Product?

    fun showEmptyState()

    fun showLoading()

    fun showFavourites(favourites: MutableList<Product>)
}
