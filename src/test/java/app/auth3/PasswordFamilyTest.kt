package app.auth3

import activation.ActivationRepositoryImpl
import app.account.AccountRepository
import app.account2.ChangePasswordRepository
import app.auth.activation.ClientActivationRepository
import app.auth2.PasswordResetRepository
import data.remote.auth.RetrofitAuthRepository
import net.galvalia.phoenix.data.remote.auth.dto.ActivateClient
import net.galvalia.phoenix.data.remote.auth.dto.RequestPasswordReset
import net.galvalia.phoenix.data.remote.auth.dto.ResendActivationCode
import net.galvalia.phoenix.data.remote.auth.dto.ResetPassword
import net.galvalia.phoenix.ui.main.account.changepassword.model.dto.ChangePassword
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.VendorFixture

/** Log in, activation, password reset and change password through the app's repositories against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the data layer needs none of the app's start-up
class PasswordFamilyTest {
    private val f = VendorFixture()
    private val authApi = RetrofitAuthRepository(f.service())

    @After fun stop() = f.stop()

    @Test fun logInOpensASessionAndAWrongPasswordIsRefused() {
        val ok = f.login()
        assertTrue(ok.isSuccess())
        assertTrue(ok.sessionData.sessionUuid.isNotEmpty())
        assertEquals("3", f.login(password = "wrong").responseCode)
    }

    @Test fun resendThenActivateWithTheNewCode() {
        val activation = ActivationRepositoryImpl(authApi, f.io, f.io)
        assertTrue(activation.resendActivationCode(ResendActivationCode("0830000000")).blockingFirst().isSuccess())
        val code = f.server.state().activationCodes["0830000000"]!!
        val clients = ClientActivationRepository(authApi, f.io, f.io)
        assertEquals("14", clients.activateClient(ActivateClient("000000", "newpass1")).blockingFirst().responseCode)
        assertTrue(clients.activateClient(ActivateClient(code, "newpass1")).blockingFirst().isSuccess())
        assertTrue(f.login("0830000000", "newpass1").isSuccess())
    }

    @Test fun requestAResetCodeThenResetThePassword() {
        assertTrue(PasswordResetRepository(authApi, f.io, f.io).requestPasswordReset(RequestPasswordReset("branch")).blockingFirst().isSuccess())
        val reset = AuthRepository(authApi, f.io, f.io)
        assertEquals("14", reset.resetPassword(ResetPassword("nope", "fresh123")).blockingFirst().responseCode)
        assertTrue(reset.resetPassword(ResetPassword(f.server.state().resetCodes["branch"]!!, "fresh123")).blockingFirst().isSuccess())
        assertTrue(f.login("branch", "fresh123").isSuccess())
    }

    @Test fun changePasswordNeedsTheCurrentPasswordAndASession() {
        f.loginAndStore()
        val repository = ChangePasswordRepository(f.store, AccountRepository(f.service()), f.io, f.io)
        assertEquals("3", repository.changePassword(ChangePassword("wrong", "next1234"))!!.blockingFirst().responseCode)
        assertTrue(repository.changePassword(ChangePassword("demo1234", "next1234"))!!.blockingFirst().isSuccess())
        assertTrue(f.login(password = "next1234").isSuccess())
    }
}
