package jobs.auth

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import jobs.dashboard.MainScreenDriver
import net.galvalia.phoenix.R
import net.galvalia.phoenix.ui.auth.AuthActivity
import net.galvalia.phoenix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.VendorServer

/** The screens the login screen leads to, driven from AuthActivity against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = net.galvalia.phoenix.PhoenixApplication::class)
class AuthScreensTest {
    private lateinit var server: VendorServer
    private lateinit var authController: org.robolectric.android.controller.ActivityController<AuthActivity>
    private lateinit var auth: AuthActivity

    @Before fun setUp() {
        server = AuthSetup.start()
        // Answers reach the screens on the main looper, as in the app: the app's io scheduler may be a real
        // one (built with the application), and screens must not be driven from its threads.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()) }
        // The one-time introduction is seen, except in its own test.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPREFERENCES", 0).edit().putBoolean("speechBubble", false).commit()
        authController = Robolectric.buildActivity(AuthActivity::class.java).setup()
        auth = authController.get()
        AuthSetup.idle()
    }

    @After fun tearDown() = AuthSetup.stop(server)

    private fun texts() = MainScreenDriver.texts(auth.window.decorView)
    /** A message snackbar counts once it is in the window, while it may still be animating in. */
    private fun showsText(t: String) = MainScreenDriver.find(auth.window.decorView) { it is android.widget.TextView && it.text.toString() == t } != null
    private fun open(buttonId: Int, shownId: Int) = AuthSetup.click(auth, buttonId) { auth.findViewById<View>(shownId)?.isShown == true }
    private fun type(id: Int, text: String) = AuthSetup.type(auth, id, text)
    private fun submit(id: Int, done: () -> Boolean = { true }) = AuthSetup.click(auth, id, done)
    private fun onLogin() = auth.findViewById<View>(R.id.btnLogin)?.isShown == true
    private fun fieldError(id: Int) = (auth.findViewById<View>(id).parent.parent as TextInputLayout).error?.toString()
    /** The message of the dialog showing on top (the app's alerts are appcompat dialogs). */
    private fun alert() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it !is android.app.ProgressDialog }
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    private fun logIn(username: String, password: String) {
        type(R.id.txtUsername, username)
        type(R.id.edtPassword, password)
        AuthSetup.click(auth, R.id.btnLogin) { shadowOf(auth).peekNextStartedActivity() != null }
    }

    /** Register (the number joined to the country code), ask for a new code, activate with the code the server issued, log in. */
    @Test fun registerActivateAndLogIn() {
        open(R.id.btnRegister, R.id.txtFirstName)
        type(R.id.txtFirstName, "Nomsa"); type(R.id.txtLastName, "Dlamini"); type(R.id.txtContactNumber, "0821112222")
        auth.findViewById<View>(R.id.superwalletCheckbox).performClick()
        submit(R.id.btnRegister) { onLogin() && org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("Registration received") == true }
        val account = server.state().getAccount("27821112222")
        assertEquals("Nomsa", account.firstName)
        assertFalse(account.isActive)
        assertTrue(onLogin())
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Registration received"))

        open(R.id.btnActivation, R.id.txtActivationCode)
        // A new code for this registration: for the number as typed here, and with +27
        open(R.id.btnResendActivation, R.id.btnResend)
        for (number in listOf("0821112222", "+27821112222")) {
            type(R.id.txtContactNumber, number)
            submit(R.id.btnResend) { alert() != null || (auth.findViewById<View>(R.id.txtContactNumber) as EditText).text.isEmpty() }
            assertEquals(null, alert())
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)) // its message times out while read
        }
        auth.onBackPressed(); AuthSetup.idle { auth.findViewById<View>(R.id.txtActivationCode)?.isShown == true }
        type(R.id.txtActivationCode, server.state().activationCodes["27821112222"]!!)
        type(R.id.edtPassword, "nomsa123"); type(R.id.txtConfirmPassword, "nomsa123")
        submit(R.id.btnActivate) { onLogin() && showsText("Your account is activated.") } // answered on an io thread
        assertTrue(account.isActive)
        assertTrue(showsText("Your account is activated."))

        logIn("27821112222", "nomsa123")
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    /** Rules the forms rest on: empty or short fields show their errors on the field and send nothing (login, register, activate); a short number and a wrong code are refused by the server. */
    @Test fun fieldErrorsAndRefusals() {
        type(R.id.edtPassword, "123")
        submit(R.id.btnLogin)
        assertEquals(auth.getString(R.string.login_validation_username), fieldError(R.id.txtInput))
        assertEquals(auth.getString(R.string.login_validation_password), fieldError(R.id.edtPassword))
        val accounts = server.state().accounts.size
        open(R.id.btnRegister, R.id.txtFirstName)
        type(R.id.txtEmailAddress, "not-an-email"); type(R.id.txtContactNumber, "0821112222")
        submit(R.id.btnRegister)
        assertEquals(auth.getString(R.string.register_validation_first_name), fieldError(R.id.txtFirstName))
        assertEquals(auth.getString(R.string.register_validation_email_address), fieldError(R.id.txtEmailAddress))
        assertEquals(accounts, server.state().accounts.size)
        type(R.id.txtFirstName, "Thandi"); type(R.id.txtLastName, "Nkosi"); type(R.id.txtEmailAddress, ""); type(R.id.txtContactNumber, "082123")
        submit(R.id.btnRegister) { alert() != null }
        assertEquals("First name, last name and a contact number of 10 to 15 digits are needed", alert())
        assertEquals(accounts, server.state().accounts.size)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        AuthSetup.click(auth, R.id.btnActivation) { auth.findViewById<View>(R.id.txtActivationCode)?.isShown == true }
        type(R.id.txtActivationCode, "000000"); type(R.id.edtPassword, "pass1234"); type(R.id.txtConfirmPassword, "pass9999")
        submit(R.id.btnActivate)
        assertEquals(auth.getString(R.string.activate_validation_confirm_password), fieldError(R.id.txtConfirmPassword))
        type(R.id.txtConfirmPassword, "pass1234")
        submit(R.id.btnActivate) { alert() != null }
        assertEquals("Wrong activation code", alert())
        assertTrue(auth.findViewById<View>(R.id.txtActivationCode).isShown)
    }

    /** From the activation screen, a new code for a registration not yet activated; an unknown number is refused. */
    @Test fun resendActivationCode() {
        open(R.id.btnActivation, R.id.btnResendActivation)
        open(R.id.btnResendActivation, R.id.btnResend)
        type(R.id.txtContactNumber, "0839999999")
        submit(R.id.btnResend) { alert() != null }
        assertEquals("No registration for 0839999999", alert())
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        assertTrue(server.state().activationCodes.isEmpty())
        type(R.id.txtContactNumber, "0830000000")
        submit(R.id.btnResend) { showsText(auth.getString(R.string.resend_activation_message_success)) }
        assertTrue(showsText(auth.getString(R.string.resend_activation_message_success)))
        assertEquals(6, server.state().activationCodes[server.state().accounts.values.first { it.contactNumber == "0830000000" }.username]!!.length)
        assertEquals("", (auth.findViewById<View>(R.id.txtContactNumber) as EditText).text.toString())
    }

    /** Ask for a reset code, reset with it (a short password is refused first), log in with the new password. */
    @Test fun forgotAndResetPassword() {
        open(R.id.btnForgotPassword, R.id.btnRequestPasswordReset)
        submit(R.id.btnRequestPasswordReset)
        assertEquals(auth.getString(R.string.forgot_password_validation_username), fieldError(R.id.txtUsername))
        type(R.id.txtUsername, "demo")
        submit(R.id.btnRequestPasswordReset) { onLogin() }
        // the looper's clock moves on while it waits: a snackbar left current before it has to time out first
        assertTrue(MainScreenDriver.idleUntil(40) { showsText("A password reset code has been sent.") })
        val code = server.state().resetCodes["demo"]!!
        assertTrue(onLogin())

        open(R.id.btnForgotPassword, R.id.btnResetCode)
        open(R.id.btnResetCode, R.id.txtResetCode)
        type(R.id.txtResetCode, code); type(R.id.edtPassword, "new12"); type(R.id.txtConfirmPassword, "new12")
        submit(R.id.btnBack)
        assertEquals(auth.getString(R.string.reset_password_validation_password), fieldError(R.id.edtPassword))
        assertEquals("demo1234", server.state().getAccount("demo").password)
        type(R.id.edtPassword, "newpass1"); type(R.id.txtConfirmPassword, "newpass1")
        submit(R.id.btnBack) { onLogin() && server.state().getAccount("demo").password == "newpass1" }
        assertEquals("newpass1", server.state().getAccount("demo").password)

        logIn("demo", "newpass1")
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    /** Both terms links open the local terms page; the register screen's link opens the SuperWallet page. */
    @Test fun termsAndSuperWalletPages() {
        for (link in listOf(R.id.btnTerms, R.id.btnTerms2)) {
            open(link, R.id.web_view)
            val url = shadowOf(auth.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
            assertEquals("file:///android_asset/terms.html", url)
            assertTrue(auth.assets.open("terms.html").reader().readText().contains("<h1>Terms and conditions</h1>"))
            auth.onBackPressed(); AuthSetup.idle { onLogin() }
        }
        open(R.id.btnRegister, R.id.whatIsSuperwalletLink)
        open(R.id.whatIsSuperwalletLink, R.id.content)
        assertTrue(texts().contains(auth.getString(R.string.what_is_superwallet_content)))
    }

    /** The log in as a device runs it: the auth activity ends once MainActivity opens, and the dashboard's screens keep the session. */
    @Test fun sessionOutlivesTheLoginScreen() {
        logIn("demo", "demo1234")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        authController.pause().stop().destroy(); MainScreenDriver.idle()
        main.navigationView.menu.performIdentifierAction(R.id.drawer_item_profile, 0); MainScreenDriver.idle()
        assertTrue(MainScreenDriver.texts(main.window.decorView).toString(), MainScreenDriver.texts(main.window.decorView).contains("Thandi"))
    }

    /** The first log in of a rand account shows the introduction, which leads to MainActivity; the next log in goes straight there. */
    @Test fun introductionShowsOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPREFERENCES", 0).edit().clear().commit()
        type(R.id.txtUsername, "demo"); type(R.id.edtPassword, "demo1234")
        AuthSetup.click(auth, R.id.btnLogin) { auth.findViewById<View>(R.id.bubbleBtn)?.isShown == true }
        assertTrue(texts().contains(auth.getString(R.string.intro_message)))
        assertEquals(null, shadowOf(auth).nextStartedActivity)
        auth.findViewById<View>(R.id.clickableLayerForBubble).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)

        // After a log out, the next log in skips the introduction.
        val again = Robolectric.buildActivity(AuthActivity::class.java, android.content.Intent(auth, AuthActivity::class.java).putExtra("HAS_LOGGED_OUT", true)).setup().get()
        AuthSetup.idle()
        AuthSetup.type(again, R.id.txtUsername, "demo"); AuthSetup.type(again, R.id.edtPassword, "demo1234")
        AuthSetup.click(again, R.id.btnLogin) { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertNotEquals(true, again.findViewById<View>(R.id.bubbleBtn)?.isShown)
    }
}
