/*
 * Presenter contract that validates against the view and API, then submits an ActivateClient
 * request.
 */
package app.auth4

import app.validation.Validatable
import net.galvalia.phoenix.data.remote.auth.dto.ActivateClient

interface ActivateClientPresenter : Validatable<ActivateClientView, ActivateClientApi> {
    fun activateClient(activateClient: ActivateClient)
}
