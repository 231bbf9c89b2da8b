package app.di3;

import app.galreto.view.GalreToPresenter;
import app.galreto.view.GalreToView;

public final class ProvideDisplayPresenter implements
    javax.inject.Provider<GalreToPresenter> {

  public static GalreToPresenter provideDisplayPresenter(
      LottoModule instance, GalreToView galreToPresenter) {
    // Returns app.galreto.view's GalreToPresenter, built from that package's
    // GalreToView.
    return dagger.internal.Preconditions.c(instance.provideLottoDisplayPresenter(galreToPresenter));
  }
}
