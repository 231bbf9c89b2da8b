/*
 * Registration presenter contract: it validates against RegisterView and RegisterRemoteSource and
 * submits details.
 */
package register

import app.validation.Validatable
import net.galvalia.phoenix.data.remote.auth.dto.Register

interface RegisterPresenter: Validatable<RegisterView, RegisterRemoteSource> {

    fun register(reg: Register)
}
