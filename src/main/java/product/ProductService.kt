package product

import io.reactivex.Completable
import io.reactivex.Flowable

import net.galvalia.phoenix.data.remote.main.product.dto.Product

/**
 * Calls that change favourites complete without a value. Only getFavourites emits, and its list
 * may be null.
 */
interface ProductService {
    /**
     * Adds a favourite
     */
    fun addFavourite(product: Product): Completable

    /**
     * Returns the list of user favourite products
     */
    fun getFavourites(): Flowable<List<Product>>

    /**
     * Saves user favourites
     */
    fun saveFavourites(favourites: List<Product>?): Completable

    /**
     * Removes a favourite
     */
    fun removeFavourite(product: Product): Completable
}
