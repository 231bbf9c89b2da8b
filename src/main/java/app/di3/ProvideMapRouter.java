/*
 * Gets a MapRouter from MapModule.provideMapModel, which takes no inputs, and rejects null.
 */
package app.di3;

import places.MapRouter;

public final class ProvideMapRouter {

  public static MapRouter provideMapRouter(MapModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideMapModel());
  }
}
