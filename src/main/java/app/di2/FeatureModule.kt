/*
 * Builds the login model and a presenter around a model, such as the one provideFeatureModel
 * returns.
 */
package app.di2

import android.content.Context
import app.login3.LoginModel
import app.login3.LoginPresenter
import app.login4.UsernameProvider
import app.session.SessionStorage

class FeatureModule {

  /**
   * Both schedulers share one type, so swapping them still compiles; they reach UsernameProvider
   * in the declared order.
   */
  fun provideFeatureModel(
    applicationContext: Context,
    authStorage: SessionStorage,
    subscribeScheduler: io.reactivex.Scheduler,
    observeScheduler: io.reactivex.Scheduler
  ): LoginModel {
    return UsernameProvider(applicationContext, authStorage, subscribeScheduler, observeScheduler)
  }

  fun provideFeaturePresenter(model: LoginModel): LoginPresenter = help.HelpPresenter(model)
}
