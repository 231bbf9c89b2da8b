package net.galvalia.phoenix.data.storage.auth.dto

import android.os.Parcel
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.auth.model.login.ClientInfo
import net.galvalia.phoenix.data.remote.auth.model.login.CurrencyInfo
import net.galvalia.phoenix.data.remote.auth.model.login.LocaleInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val rand = LocaleInfo(CurrencyInfo("ZAR", "R", null, "Rand", "%.2f"))

    private fun loginResponse(clientInfo: ClientInfo?) = LoginResponse().apply {
        sessionId = "S1"; sessionUuid = "uuid-1"; balance = "100.00"
        this.clientInfo = clientInfo; localeInfo = rand
    }

    @Test
    fun validityFollowsTheSessionUuid() {
        assertFalse(Session().isValid())
        val session = loginResponse(ClientInfo("ACC-9", "Ann", "Bee")).sessionData
        assertTrue(session.isValid())
        session.clearSessionUuid()
        assertFalse(session.isValid())
    }

    @Test
    fun currencyIsThePrefixOrEmpty() {
        assertEquals("R", loginResponse(null).sessionData.getCurrency())
        assertEquals("", Session().getCurrency())
    }

    @Test
    fun loginResponseGivesTheSessionWithItsAccount() {
        assertEquals("ACC-9", loginResponse(ClientInfo("ACC-9", "Ann", "Bee")).sessionData.accountNumber)
        assertEquals("", loginResponse(null).sessionData.accountNumber)
    }

    @Test
    fun parcelRoundTripKeepsEveryField() {
        val session = loginResponse(ClientInfo("ACC-9", "Ann", "Bee")).sessionData
        val parcel = Parcel.obtain()
        session.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(session, Session.CREATOR.createFromParcel(parcel))
    }
}
