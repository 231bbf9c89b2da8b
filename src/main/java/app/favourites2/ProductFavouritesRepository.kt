/*
 * Declares favourite-product storage on top of SessionRepository: a Flowable stream of the list,
 * Completable save, add and remove, and a nullable Flowable for isFavourite.
 */
package app.favourites2

import io.reactivex.Completable
import io.reactivex.Flowable
import app.nav.HomeRoute
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import session.SessionRepository

interface ProductFavouritesRepository : SessionRepository {

    fun getFavourites(): Flowable<List<Product>>

    fun saveFavourites(favourites: List<Product>?): Completable

    fun addFavourite(product: Product): Completable

    fun removeFavourite(product: Product): Completable

    fun isFavourite(product: Product): Flowable<HomeRoute>?
}
