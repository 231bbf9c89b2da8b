package handler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import navigation.Router
import navigation.Screen

/**
 * Start-up routing an activity hands its router to (SessionRedirect, DeepLinkHandler).
 */
open class BaseActivityHandler {

    open fun handleDeepLink(activity: AppCompatActivity, router: Router) {}

    /**
     * The screen a launching intent links to. No link route is defined in the app, so every
     * intent gives null and the caller shows its default screen.
     */
    open fun parseDeepLink(intent: Intent?): Screen? = null
}
