/*
 * Ties a ValidationCallback view to RegisterModel through ValidatedView and adds no members of its
 * own.
 */
package register.ui

import app.validation.ValidatedView
import app.validation2.ValidationCallback
import register.RegisterModel
import register.RegisterPresenterBase

class RegisterResultPresenter(model: RegisterModel) : ValidatedView<ValidationCallback, RegisterModel>(model), RegisterPresenterBase
