/*
 * Obtains a FavouriteListAdapter from FavouriteModule.provideFavouriteHelper, which takes no
 * arguments, and throws if it is null.
 */
package app.di3;

import app.favourites.list.FavouriteListAdapter;

public final class ProvideFavouriteListAdapter {

  public static FavouriteListAdapter provideFavouriteListAdapter(
      FavouriteModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFavouriteHelper());
  }
}
