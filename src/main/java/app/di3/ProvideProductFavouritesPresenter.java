/*
 * Builds a ProductFavouritesPresenter from a ProductFavouritesRepository via
 * FavouriteModule.provideFavouritePresenter; the repository is the only input, and a null result
 * throws.
 */
package app.di3;

import app.favourites2.ProductFavouritesPresenter;
import app.favourites2.ProductFavouritesRepository;

public final class ProvideProductFavouritesPresenter {

  public static ProductFavouritesPresenter provideProductFavouritesPresenter(
      FavouriteModule instance, ProductFavouritesRepository productListPresenter) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFavouritePresenter(productListPresenter));
  }
}
