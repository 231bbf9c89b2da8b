package app.di3;

import ui.bus.ticketing.BusTripAdapter;

public final class ProvideBusTripAdapter implements ma.a_2<BusTripAdapter> {

  public static BusTripAdapter provideBusTripAdapter(
      GalreToModule instance) {
    // No inputs, so the adapter comes straight from the module on each call.
    return z8.b_2.c(instance.provideGalreToHelper());
  }
}
