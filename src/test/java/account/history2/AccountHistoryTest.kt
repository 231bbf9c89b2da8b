package account.history2

import accounthistory.AccountHistoryRemoteDataSource
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import product3.ProductCacheRepository
import session.VendorFixture

/** Account history pages through the app's repository, for a good and a stale session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the data layer needs none of the app's start-up
class AccountHistoryTest {
    private val f = VendorFixture()
    private val repository = AccountHistoryRepository(
        f.store, AccountHistoryRemoteDataSource(f.service()),
        ProductCacheRepository(f.store, RuntimeEnvironment.getApplication().getSharedPreferences("test_products", Context.MODE_PRIVATE)),
        f.io, f.io)

    @After fun stop() = f.stop()

    private fun page() = repository.fetchAccountHistory(9, null, 1, null, null, null, null)!!.blockingFirst()

    @Test fun historyOfTheSessionsAccountAndAStaleSessionIsRefused() {
        val session = f.loginAndStore().sessionData
        assertEquals("0", page().responseCode)
        assertEquals(session.accountNumber, repository.getAccountNumber())
        session.sessionUuid = "stale"
        f.store.setSession(session).blockingAwait()
        assertEquals("8", page().responseCode)
    }
}
