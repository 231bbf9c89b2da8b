/*
 * Builds the app.confirmation ConfirmationService from session storage, the separate confirmation2
 * ConfirmationService and two schedulers via ConfirmationModule.provideConfirmationModel.
 */
package app.di3;

import app.confirmation.ConfirmationService;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class ProvideConfirmationService {

  /**
   * Two types share the name ConfirmationService: the parameter uses the fully qualified
   * confirmation2 one, and the return type is the imported app.confirmation one.
   */
  public static ConfirmationService provideConfirmationService(
      ConfirmationModule instance, SessionStorage sessionStorage,
      confirmation2.ConfirmationService confirmationService,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideConfirmationModel(sessionStorage, confirmationService, ioScheduler, mainScheduler));
  }
}
