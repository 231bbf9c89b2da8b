/*
 * Builds a LoginModel through FeatureModule.provideFeatureModel from a Context, a SessionStorage
 * and two Schedulers.
 */
package app.di2;

import android.content.Context;
import app.login3.LoginModel;
import app.session.SessionStorage;
import io.reactivex.Scheduler;

public final class PrinterManagerFactory {
  public static LoginModel providePrinterManager(
      FeatureModule module,
      Context application,
      SessionStorage authStorage,
      Scheduler uiScheduler,
      Scheduler ioScheduler) {
    // Both schedulers share one type, so only argument order distinguishes them.
    return dagger.internal.Preconditions.checkNotNull(module.provideFeatureModel(application, authStorage, uiScheduler, ioScheduler));
  }
}
