package alrelia

import android.net.Uri
import com.google.gson.Gson
import net.galvalia.phoenix.data.remote.main.product.dto.MinifiedProduct
import net.galvalia.phoenix.data.remote.main.product.model.response.AlreLiaResponse
import response.ResponseMap

object AlreLiaBuilder {

    fun toPayMeUri(response: ResponseMap): Uri {
        val linkResponse = AlreLiaResponse.from(response)
        val product = MinifiedProduct.fromResponse(linkResponse)
        val jsonObject = Gson().toJson(product)
        val bytesToEncode = jsonObject.toByteArray(Charsets.UTF_8)
        // java.util.Base64 is only available from API 26. Below that, android.util.Base64 with
        // flag 0 (DEFAULT) keeps padding and adds line breaks, so the encoded value differs
        // between SDK levels.
        val encodedData = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            java.util.Base64.getEncoder().withoutPadding().encodeToString(bytesToEncode)
        } else {
            android.util.Base64.encodeToString(bytesToEncode, 0)
        }
        return Uri.Builder()
                .authority("cdn.paylink.example")
                .scheme("https")
                .path("pay")
                .appendQueryParameter("value", encodedData)
                .build()
    }
}
