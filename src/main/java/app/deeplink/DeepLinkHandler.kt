package app.deeplink

import androidx.appcompat.app.AppCompatActivity
import handler.BaseActivityHandler
import navigation.Router
import navigation.Screen
import app.screen.createReceiptListScreen
import app.screen.createPayMeScreen
import android.content.Intent
import navigation.hasRoot
import navigation.push

class DeepLinkHandler: BaseActivityHandler() {

    override fun handleDeepLink(activity: AppCompatActivity, router: Router) {

        val screen: Screen? = parseDeepLink(activity.intent)

        if (screen == null) {

            // If the router already has a root, do nothing;
            // otherwise fall back to the default screen

            if (!router.hasRoot()) {
                router.push(createReceiptListScreen())
            }

        } else if (!router.hasRoot()) {
            // A parsed screen is pushed only when the router has no root yet, so an existing back
            // stack is never replaced.
            router.push(screen)
        }

    }

    /** A PayMe link (the host the manifest declares, carrying ?value=) opens the PayMe processing screen. */
    override fun parseDeepLink(intent: Intent?): Screen? =
        intent?.data?.takeIf { it.host == "cdn.paylink.example" && it.getQueryParameter("value") != null }
            ?.let { createPayMeScreen(intent) }

}
