package app.di3;

import app.favourites2.ProductFavouritesPresenter;
import app.favourites2.ProductFavouritesRepository;

public final class ProvideProductFavouritesPresenter implements
    javax.inject.Provider<ProductFavouritesPresenter> {

  public static ProductFavouritesPresenter provideProductFavouritesPresenter(
      FavouriteModule instance, ProductFavouritesRepository productListPresenter) {
    // Needs only the ProductFavouritesRepository, which provideProductFavouritesRepository must
    // supply first.
    return dagger.internal.Preconditions.c(instance.provideFavouritePresenter(productListPresenter));
  }
}
