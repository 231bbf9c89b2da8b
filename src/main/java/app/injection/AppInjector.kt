/*
 * Declares one inject overload per class that gets member injection, covering fragments, a dialog,
 * a push receiver, a session redirect and a background worker. A component implementing this
 * interface fills each argument's @Inject members. The overload is picked at compile time from the
 * argument's declared type, so only the listed classes can be passed.
 */
package app.injection

import app.activation.ActivationFragment
import app.forgotpassword2.ForgotPasswordFragment
import login.LoginDialog
import login.LoginFragment
import recharge.RechargeSimFragment
import ui.activation.ResendActivationFragment
import app.ui.resetpassword.ResetPasswordFragment
import app.ui.session.SessionRedirect
import app.ussd2.ManualUssdCodeFragment
import net.galvalia.phoenix.PushReceiver
import net.galvalia.phoenix.common.workers.LocationUploadWorker
import terms.ui.TermsAndConditionsFragment
import ui.RegisterFragment
import ui.SuperWalletInfoFragment

interface AppInjector {
    fun inject(loginDialog: LoginDialog)
    fun inject(loginFragment: LoginFragment)
    fun inject(activationFragment: ActivationFragment)
    fun inject(resendActivationFragment: ResendActivationFragment)
    fun inject(resetPasswordFragment: ResetPasswordFragment)
    fun inject(rechargeSimFragment: RechargeSimFragment)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(registerFragment: RegisterFragment)
    fun inject(manualUssdCodeFragment: ManualUssdCodeFragment)
    fun inject(superWalletInfoFragment: SuperWalletInfoFragment)
    fun inject(termsAndConditionsFragment: TermsAndConditionsFragment)
    /**
     * Injection reaches non-UI code too; each of these three objects must be injected before it
     * uses its fields.
     */
    fun inject(pushReceiver: PushReceiver)
    fun inject(sessionRedirect: SessionRedirect)
    fun inject(locationUploadWorker: LocationUploadWorker)
}
