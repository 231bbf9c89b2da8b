package app.di2;

import android.content.Context;
import app.login3.LoginModel;
import app.session.SessionStorage;
import io.reactivex.y_2;

/**
 * Returns module.provideFeatureModel's LoginModel; uiScheduler comes before ioScheduler, both of
 * one type.
 */
public final class PrinterManagerFactory implements ma.a_2 {
  public static LoginModel providePrinterManager(
      FeatureModule module,
      Context application,
      SessionStorage authStorage,
      y_2 uiScheduler,
      y_2 ioScheduler) {
    return z8.b_2.c(module.provideFeatureModel(application, authStorage, uiScheduler, ioScheduler));
  }
}
