/*
 * Despite its name, returns an OperatorLoginService, built by AuthModule2.provideAuthModel from a
 * Context, session and operator storage, an AuthApi and two schedulers.
 */
package app.di3;

import android.content.Context;
import app.login5.OperatorLoginService;
import app.session.SessionStorage;
import auth.AuthApi;
import operator.storage.OperatorStorage;
import io.reactivex.Scheduler;

public final class ProvideLocationSource {

  public static OperatorLoginService provideLocationSource(AuthModule2 module,
      Context context, SessionStorage sessionStorage, OperatorStorage operatorStorage,
      AuthApi deviceService, Scheduler ioScheduler, Scheduler mainScheduler) {
    // The six arguments pass in declared order, with the io scheduler before the main one, and a
    // null service throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideAuthModel(context, sessionStorage, operatorStorage, deviceService,
        ioScheduler, mainScheduler));
  }
}
