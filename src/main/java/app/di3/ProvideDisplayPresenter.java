/*
 * Feeds a GalreToView, such as the one ProvideGalreToView builds, into
 * OrderModule.provideLottoDisplayPresenter and returns the resulting presenter only if it is
 * non-null.
 */
package app.di3;

import app.galreto.view.GalreToPresenter;
import app.galreto.view.GalreToView;

public final class ProvideDisplayPresenter {

  public static GalreToPresenter provideDisplayPresenter(
      OrderModule instance, GalreToView galreToPresenter) {
    // Returns app.galreto.view's GalreToPresenter, built from that package's
    // GalreToView.
    return dagger.internal.Preconditions.checkNotNull(instance.provideLottoDisplayPresenter(galreToPresenter));
  }
}
