/*
 * Builds the galreto GalreToService via GalreToModule.provideBusSeatModel from the app.telvavio
 * GalreToApi, session storage and two schedulers; ProvideGalreToPresenter takes this type.
 */
package app.di3;

import app.telvavio.GalreToApi;
import app.session.SessionStorage;
import galreto.GalreToService;
import io.reactivex.Scheduler;

public final class ProvideGalreToService {

  public static GalreToService provideGalreToService(
      GalreToModule instance, GalreToApi busTerminalPresenter, SessionStorage projectNumberStorage,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideBusSeatModel(busTerminalPresenter, projectNumberStorage, ioScheduler, mainScheduler));
  }
}
