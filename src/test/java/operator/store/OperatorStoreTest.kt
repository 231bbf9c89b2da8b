package operator.store

import android.content.Context
import net.galvalia.phoenix.data.remote.auth.model.login.Privilege
import operator.storage.OperatorStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.VendorFixture

/** The operators a log in returns, kept per account on the device with their privilege and a hashed password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the data layer needs none of the app's start-up
class OperatorStoreTest {
    private val f = VendorFixture()

    @After fun stop() = f.stop()

    @Test fun operatorsOfALogInAreSavedWithTheirPrivilegeAndPassword() {
        val response = f.loginAndStore()
        f.store.setUsername("demo").blockingAwait() // operators are kept under the last account username
        val operators: OperatorStorage = OperatorStore(f.store,
            RuntimeEnvironment.getApplication().getSharedPreferences("test_operators", Context.MODE_PRIVATE))
        operators.saveOperators(response.operators, response.privileges).blockingAwait()
        assertEquals(mapOf("cashier1" to 1, "viewer" to 2), operators.getOperators().blockingFirst().associate { it.username to it.operatorType })
        val cashier = operators.getOperatorsForUser("demo").blockingFirst().first { it.username == "cashier1" }
        operators.saveOperatorPassword(cashier, "hash").blockingAwait()
        assertEquals("hash", operators.getOperators().blockingFirst().first { it.username == "cashier1" }.password)
        // a later log in where the server changed cashier1's privilege: the new one is kept, with the password
        operators.saveOperators(listOf("cashier1"), listOf(Privilege("cashier1", 2))).blockingAwait()
        assertEquals(listOf(Triple("cashier1", 2, "hash")), operators.getOperators().blockingFirst().map { Triple(it.username, it.operatorType, it.password) })
    }

    /** The session store keeps the accounts that logged in on the device, newest last: the newest is the current one. */
    @Test fun theNewestLogInIsTheCurrentAccount() {
        f.store.setUsername("branch").andThen(f.store.setUsername("demo")).blockingAwait()
        f.store.setAccountNumber("1000002").andThen(f.store.setAccountNumber("1000001")).blockingAwait()
        assertEquals("demo", f.store.getLastUsername().blockingFirst())
        assertEquals("1000001", f.store.getLastAccountNumber().blockingFirst())
    }
}
