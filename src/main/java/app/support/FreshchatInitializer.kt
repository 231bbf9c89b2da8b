/*
 * Configures the Freshchat SDK with an application ID and key, always obtaining the SDK instance
 * from the application context, even when an Activity is passed.
 */
package app.support

import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig

class FreshchatInitializer {

    fun initialize(context: Context, applicationId: String, apiKey: String) {
        val config = FreshchatConfig(applicationId, apiKey)
        Freshchat.getInstance(context.applicationContext).init(config)
    }
}
