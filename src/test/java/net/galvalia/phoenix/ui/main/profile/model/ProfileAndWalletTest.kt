package net.galvalia.phoenix.ui.main.profile.model

import multistore2.MultiStoreServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.ProfileRepositoryImpl
import session.VendorFixture

/** The owner's profile and the linked wallets through the app's repositories against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the data layer needs none of the app's start-up
class ProfileAndWalletTest {
    private val f = VendorFixture()

    @After fun stop() = f.stop()

    @Test fun profileIsReadAndABadEmailIsRefused() {
        f.loginAndStore()
        val profile = Profile(f.store, ProfileRepositoryImpl(f.service()), f.io, f.io)
        assertEquals("Thandi", profile.loadProfile()!!.blockingFirst().profileDetails!!.firstName!!.value)
        val none: String? = null
        val refused = profile.updateProfile(none, none, none, none, "not-an-email", none, none, none, none, none, none, none)!!.blockingFirst()
        assertEquals("1", refused.responseCode)
        assertEquals("Sipho", profile.updateProfile("Sipho", none, none, none, none, none, none, none, none, none, none, none)!!
            .blockingFirst().profileDetails!!.firstName!!.value)
    }

    @Test fun fundsArePulledFromALinkedWalletWithThePin() {
        val session = f.loginAndStore().sessionData
        val wallets = MultiStoreServiceImpl(f.service())
        assertEquals(listOf("1000002"), wallets.getLinkedWallets(session, "11").blockingFirst().linkedWallets!!.map { it.accountNumber })
        assertEquals("3", wallets.telbeVel(session, "1000002", "20", "wrong").blockingFirst().responseCode)
        assertEquals("0", wallets.telbeVel(session, "1000002", "20", "demo1234").blockingFirst().responseCode)
    }
}
