package register

import app.validation.Validatable

/**
 * Validatable with an untyped view; only the model type is fixed.
 */
interface RegisterPresenterBase: Validatable<Any, RegisterModel>{
}
