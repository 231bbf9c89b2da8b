/*
 * Launches an installed Android app by package name and passes it a JSON payload taken from a
 * response map as an intent extra. canLaunchApp must run first, because it looks up and stores the
 * intent that launchWithResponse later fills and starts; if it was never called, nothing is
 * started.
 */
package app.openapp3

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import response.ResponseMap
import app.openapp2.ApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.openapp.apps.spakaRewards.model.SpakaRewards
import net.galvalia.phoenix.ui.main.openapp.model.OpenAppId

open class DefaultAppLauncher(open val context: Context) : AppLauncher {

    /**
     * Stays null until canLaunchApp runs, and again whenever the package manager has no launch
     * intent for the id.
     */
    var launchIntent: Intent? = null
        private set

    override fun launchWithResponse(product: Product, response: ResponseMap) {
        // Writes app_payload to JSON and reads it back, which turns the untyped map value into
        // SpakaRewards through the TypeToken below.
        val apiResponse = ApiResponse<SpakaRewards>( response.getBaseResponse().responseCode,
                response.getBaseResponse().responseMessage,
                OpenAppId.from(response),
                Gson().fromJson(Gson().toJson(response.get("app_payload")),
                        SpakaRewardsType().type),
                response.get("app_payload_key") as String?,
                response.get("errorMessage") as String?)
        val payload = apiResponse.getAppPayload() as SpakaRewards
        launchIntent?.putExtra(apiResponse.getAppPayloadKey(), Gson().toJson(payload))
        launchIntent?.let {
            ContextCompat.startActivity(context, it, null)
        }
    }

    override fun canLaunchApp(appId: String): Boolean {
        launchIntent = context.packageManager.getLaunchIntentForPackage(appId)
        return launchIntent != null
    }

    /**
     * Subclassing TypeToken keeps the generic type so Gson can read it at runtime.
     */
    class SpakaRewardsType : TypeToken<SpakaRewards>()
}
