package app.di3;

import app.galreto.view.GalreToPresenter;
import app.galreto.view.GalreToView;

public final class ProvideDisplayPresenter implements
    ma.a_2<GalreToPresenter> {

  public static GalreToPresenter provideDisplayPresenter(
      LottoModule instance, GalreToView galreToPresenter) {
    // Returns app.galreto.view's GalreToPresenter, built from that package's
    // GalreToView.
    return z8.b_2.c(instance.provideLottoDisplayPresenter(galreToPresenter));
  }
}
