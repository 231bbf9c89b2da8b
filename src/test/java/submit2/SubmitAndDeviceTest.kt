package submit2

import app.echo2.EchoRepository
import app.notifications.PushTokenUpdater
import app.product.data.ProductRepositoryImpl
import data.remote.auth.RetrofitAuthRepository
import net.galvalia.phoenix.data.remote.main.device.echo.dto.Echo
import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.data.remote.main.submit.model.SubmitDataRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.VendorFixture

/** Interactive data entry, the echo test and the push token through the app's repositories against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the data layer needs none of the app's start-up
class SubmitAndDeviceTest {
    private val f = VendorFixture()

    @After fun stop() = f.stop()

    @Test fun anInteractivePaymentIsCompletedStepByStep() {
        val session = f.loginAndStore().sessionData
        val started = ProductRepositoryImpl(f.service()).confirmProduct(ExecuteProductRequest(session, "7", "payAccount", "7"), null).blockingFirst()
        val reference = started.getInteractiveResponse().dataReferenceNumber
        val submit = SubmitRepository(f.service())
        assertEquals("14", submit.submitData(SubmitDataRequest(session, "8", "7", "nope", "123456")).blockingFirst().getBaseResponse().responseCode)
        assertEquals(reference, submit.submitData(SubmitDataRequest(session, "9", "7", reference, "123456")).blockingFirst().getInteractiveResponse().dataReferenceNumber)
        assertEquals("0", submit.submitData(SubmitDataRequest(session, "10", "7", reference, "50.00")).blockingFirst().getBaseResponse().responseCode)
    }

    @Test fun echoAndPushTokenUpdates() {
        assertEquals("ping", EchoRepository(f.service()).echo(Echo("ping")).blockingFirst().message)
        val authApi = RetrofitAuthRepository(f.service())
        assertEquals("0", PushTokenUpdater.updateToken(authApi, "1000001", "token-1").responseCode)
        assertEquals("1", PushTokenUpdater.updateToken(authApi, "9999999", "token-1").responseCode)
    }
}
