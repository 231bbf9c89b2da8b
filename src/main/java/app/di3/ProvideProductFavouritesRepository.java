/*
 * Builds the ProductFavouritesRepository via FavouriteModule.provideFavouriteModel from the
 * product API, session storage, a ProductService and two schedulers.
 */
package app.di3;

import app.favourites2.ProductFavouritesRepository;
import app.product.ProductApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;
import product.ProductService;

public final class ProvideProductFavouritesRepository {

  public static ProductFavouritesRepository provideProductFavouritesRepository(
      FavouriteModule instance, ProductApi productListPresenter, SessionStorage favouriteRepository,
      ProductService patronContext, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Forwarding is strictly positional, with the ProductService third, before the schedulers, and
    // a null repository raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(instance.provideFavouriteModel(productListPresenter, favouriteRepository, patronContext, ioScheduler, mainScheduler));
  }
}
