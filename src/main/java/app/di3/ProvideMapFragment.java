package app.di3;

import com.google.android.gms.maps.SupportMapFragment;

public final class ProvideMapFragment implements ma.a_2<SupportMapFragment> {

  public static SupportMapFragment provideMapFragment(MapModule instance) {
    // Each call asks the module again, and no fragment is held here.
    return z8.b_2.c(instance.provideMapFragment());
  }
}
