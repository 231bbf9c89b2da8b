/*
 * Obtains a BusTripAdapter from GalreToModule.provideGalreToHelper, which needs no arguments, and
 * fails fast on null.
 */
package app.di3;

import ui.bus.ticketing.BusTripAdapter;

public final class ProvideBusTripAdapter {

  public static BusTripAdapter provideBusTripAdapter(
      GalreToModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideGalreToHelper());
  }
}
