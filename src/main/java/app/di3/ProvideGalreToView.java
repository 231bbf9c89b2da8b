package app.di3;

import app.galreto.view.GalreToView;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class ProvideGalreToView {

  public static GalreToView provideGalreToView(OrderModule instance,
      SessionStorage busTerminalPresenter, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Returns app.galreto.view's GalreToView. The two Schedulers share a type and must
    // stay in order.
    return dagger.internal.Preconditions.checkNotNull(instance.provideLottoModel(busTerminalPresenter, ioScheduler, mainScheduler));
  }
}
