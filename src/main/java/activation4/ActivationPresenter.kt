/*
 * Declares the activation presenter, which adds resending an activation code to validation over an
 * activation view and repository.
 */
package activation4

import app.validation.Validatable
import net.galvalia.phoenix.data.remote.auth.dto.ResendActivationCode

interface ActivationPresenter : Validatable<ActivationView, ActivationRepository> {
    fun resendActivationCode(resendActivationCode: ResendActivationCode)
}
