package net.galvalia.phoenix.data.remote.main.product.model.request

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.JsonParser
import net.galvalia.phoenix.data.storage.auth.dto.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LottoRequestTest {
    private val session = Session("S1", "uuid-1", "ACC-9", "p", "", "m", "", null, null, "5.00", null, false, "")

    @Test
    fun boardsGoAsNestedArraysBesideTheSessionFields() {
        val json = JsonParser.parseString(
            Gson().toJson(PlayLottoRequest(session, "ref-1", "42", "playLotto", listOf(listOf(1, 2, 3), listOf(4, 5)))))
            .asJsonObject
        assertEquals("[[1,2,3],[4,5]]", json["boards"].toString())
        assertEquals("uuid-1", json["session_uuid"].asString)
        assertEquals("ref-1", json["request_reference"].asString)
        assertFalse(json.has("session"))
    }

    @Test
    fun zambiaSelfPickSendsItsNumbersAndContact() {
        val json = JsonParser.parseString(
            Gson().toJson(PlayLottoZambiaRequest(session, "ref-2", "43", "playLottoZambiaSelfPick", listOf(7, 8), "260970000000")))
            .asJsonObject
        assertEquals("[7,8]", json["numbers"].toString())
        assertEquals("260970000000", json["msisdn"].asString)
    }

    @Test
    fun parcelRoundTripKeepsTheBoards() {
        val request = PlayLottoRequest(session, "ref-1", "42", "playLotto", listOf(listOf(1, 2, 3), listOf(4, 5)))
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(request, PlayLottoRequest.CREATOR.createFromParcel(parcel))
    }
}
