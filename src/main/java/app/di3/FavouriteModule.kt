/*
 * Provides the favourites screen objects: a new FavouriteListAdapter, a
 * ProductFavouritesRepositoryImpl over the product API, session storage, a ProductService and two
 * schedulers, and a FavouriteProductPresenter that wraps that repository.
 */
package app.di3

import app.product.favourite.ProductFavouritesRepositoryImpl
import app.favourites.list.FavouriteListAdapter
import favourite.product.FavouriteProductPresenter
import app.favourites2.ProductFavouritesPresenter
import app.favourites2.ProductFavouritesRepository
import app.product.ProductApi
import product.ProductService
import app.session.SessionStorage
import io.reactivex.Scheduler

class FavouriteModule {

    fun provideFavouriteHelper(): FavouriteListAdapter = FavouriteListAdapter()

    /**
     * The ProductService parameter is named favouriteStorage here and forwarded third, after the
     * API and session storage.
     */
    fun provideFavouriteModel(productApi: ProductApi,
                              authStorage: SessionStorage,
                              favouriteStorage: ProductService,
                              subscribeScheduler: Scheduler,
                              observeScheduler: Scheduler): ProductFavouritesRepository =
        ProductFavouritesRepositoryImpl(productApi, authStorage, favouriteStorage, subscribeScheduler, observeScheduler)

    /**
     * Returned as ProductFavouritesPresenter, the interface from app.favourites2, not the
     * favourite.product class that implements it here.
     */
    fun provideFavouritePresenter(model: ProductFavouritesRepository): ProductFavouritesPresenter =
        FavouriteProductPresenter(model)

}
