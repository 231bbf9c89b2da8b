/*
 * Validation contract that pairs a ValidationCallback with the registration model and declares
 * nothing more.
 */
package register

import app.validation.Validatable
import app.validation2.ValidationCallback

interface RegisterPresenterBase: Validatable<ValidationCallback, RegisterModel>{
}
