package app.di3;

import app.favourites.list.FavouriteListAdapter;

public final class ProvideFavouriteListAdapter implements
    ma.a_2<FavouriteListAdapter> {

  public static FavouriteListAdapter provideFavouriteListAdapter(
      FavouriteModule instance) {
    // Takes no parameters, and the module alone supplies the returned adapter on each call.
    return z8.b_2.c(instance.provideFavouriteHelper());
  }
}
