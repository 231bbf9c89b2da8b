/*
 * Operations a login screen calls on its presenter. BaseLoginFragment uses them to load usernames
 * and operators, register for push, log out, switch features and log in, and it gets results back
 * through LoginView.
 */
package app.login

import app.validation.Validatable
import net.galvalia.phoenix.data.remote.auth.dto.Login

interface LoginPresenter : Validatable<LoginView, LoginRepository> {
    fun copySimNumberCode()

    fun applySubDomain()

    fun setZalroFenEnabled(isEnabled: Boolean)

    fun setMagCardEnabled(isEnabled: Boolean)

    fun login(request: Login)

    fun applyAutoLogoutSetting()

    fun copySimBalanceCode()

    fun loadOperators(username: String)

    fun registerForPush()

    fun applyChannel()

    fun loadUsernames()

    fun logout()

    fun showSimRechargeCode()
}
