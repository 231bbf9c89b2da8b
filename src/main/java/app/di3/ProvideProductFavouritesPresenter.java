package app.di3;

import app.favourites2.ProductFavouritesPresenter;
import app.favourites2.ProductFavouritesRepository;

public final class ProvideProductFavouritesPresenter implements
    ma.a_2<ProductFavouritesPresenter> {

  public static ProductFavouritesPresenter provideProductFavouritesPresenter(
      FavouriteModule instance, ProductFavouritesRepository productListPresenter) {
    // Needs only the ProductFavouritesRepository, which provideProductFavouritesRepository must
    // supply first.
    return z8.b_2.c(instance.provideFavouritePresenter(productListPresenter));
  }
}
