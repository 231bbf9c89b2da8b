/*
 * Declares the presenter contract for favourite products: requesting the list, adding or removing
 * one product, and reacting to a changed list.
 */
package app.favourites2

import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter

interface ProductFavouritesPresenter : BasePresenter<ProductFavouritesView, ProductFavouritesRepository> {

    fun onFavouritesRequested()

    fun onAddFavourite(product: Product)

    fun onRemoveFavourite(product: Product)

    fun onFavouritesChanged(favourites: List<Product>)
}
