/*
 * Callbacks the presenter uses to drive the login screen, together with validation callbacks and,
 * through AlertShower, alert dialogs. BaseLoginFragment implements this interface.
 */
package app.login

import app.common.AlertShower
import app.validation2.ValidationCallback
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator

interface LoginView : ValidationCallback, AlertShower {
    fun onOperatorsLoaded(operators: ArrayList<Operator>)

    fun onUsernamesLoaded(usernames: ArrayList<String>)

    fun onPushTokenRegistered(token: String)

    fun navigateToMain()

    fun copyToClipboard(code: String)

    fun showNoOperators()

    fun onApkReady(apkPath: String)

    fun showSimRechargeCode(code: String)

    fun showSimCodeUnavailable()

    fun clearForm()

    fun clearErrors()
}
