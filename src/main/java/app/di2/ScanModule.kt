/*
 * Builds the registration model from RegistrationDefaults and a result presenter around a given
 * model, creating new objects on each call.
 */
package app.di2

import app.register.RegistrationDefaults
import register.RegisterModel
import register.RegisterPresenterBase
import register.ui.RegisterResultPresenter

class ScanModule {

  fun provideScanModel(): RegisterModel = RegistrationDefaults()

  fun provideScanPresenter(model: RegisterModel): RegisterPresenterBase {
    return RegisterResultPresenter(model)
  }
}
