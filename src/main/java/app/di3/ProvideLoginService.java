/*
 * Builds the app.login5 LoginService via AuthModule.provideAuthModel from a Context, session
 * storage, an OperatorStorage, an AuthApi and two schedulers; ProvideLocationSource passes the
 * same input types to AuthModule2 instead.
 */
package app.di3;

import android.content.Context;
import app.login5.LoginService;
import app.session.SessionStorage;
import auth.AuthApi;
import operator.storage.OperatorStorage;
import io.reactivex.Scheduler;

public final class ProvideLoginService {

  public static LoginService provideLoginService(
      AuthModule instance, Context context, SessionStorage sessionStorage, OperatorStorage deviceService,
      AuthApi deviceStorage, Scheduler ioScheduler, Scheduler mainScheduler) {
    // The result is null-checked before it is returned.
    return dagger.internal.Preconditions.checkNotNull(instance.provideAuthModel(context, sessionStorage, deviceService, deviceStorage, ioScheduler, mainScheduler));
  }
}
