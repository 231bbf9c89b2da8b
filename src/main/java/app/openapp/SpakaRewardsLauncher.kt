/*
 * Opens an external app for a product using the data in a response map. The "app_payload" entry is
 * turned into SpakaRewards through a Gson round trip. Each instance field of that object becomes a
 * query parameter on a URI with scheme kazangrewards. The URI is set on launchIntent, which is
 * then started, and nothing starts when launchIntent is null.
 */
package app.openapp

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import app.openapp2.ApiResponse
import app.openapp3.DefaultAppLauncher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Modifier
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.openapp.apps.spakaRewards.model.SpakaRewards
import net.galvalia.phoenix.ui.main.openapp.model.OpenAppId
import response.ResponseMap

class SpakaRewardsLauncher(context: Context) : DefaultAppLauncher(context) {

    override fun launchWithResponse(product: Product, response: ResponseMap) {

        // The payload is serialised to JSON and parsed back, which converts the untyped map value
        // into a typed SpakaRewards object.
        val rewards = ApiResponse(
            response.getBaseResponse().responseCode,
            response.getBaseResponse().responseMessage,
            OpenAppId.from(response),
            Gson().fromJson<SpakaRewards>(Gson().toJson(response["app_payload"]), SpakaRewardsTypeToken().type),
            response["app_payload_key"] as String?,
            response["errorMessage"] as String?
        ).getAppPayload() as SpakaRewards

        // Every property of the payload becomes a query parameter of the launch URI
        val intentUriBuilder = Uri.Builder().scheme("kazangrewards")
        // Static fields are skipped, and setting isAccessible lets private fields be read. The JVM
        // does not guarantee the order of declaredFields, so the parameter order can vary.
        SpakaRewards::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { it ->
            it.isAccessible = true
            val name = it.name
            // A null field becomes the text "null", because Kotlin's toString on a nullable value
            // does not throw.
            val value = it.get(rewards).toString()
            intentUriBuilder.appendQueryParameter(name, value)
        }

        val intentUri = intentUriBuilder.build()
        launchIntent?.data = intentUri

        launchIntent?.let { ContextCompat.startActivity(context, it, null) }

    }

    /**
     * Subclassing TypeToken captures the generic type for Gson.
     */
    class SpakaRewardsTypeToken : TypeToken<SpakaRewards>()

    override val context: Context = context

    companion object
}
