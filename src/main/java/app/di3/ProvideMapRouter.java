package app.di3;

import places.MapRouter;

public final class ProvideMapRouter implements ma.a_2<MapRouter> {

  public static MapRouter provideMapRouter(MapModule instance) {
    // No inputs, so the router comes solely from the module call.
    return z8.b_2.c(instance.provideMapModel());
  }
}
