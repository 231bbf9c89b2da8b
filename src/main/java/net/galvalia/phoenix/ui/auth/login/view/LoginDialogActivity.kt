/*
 * Pushes a message screen built from the MESSAGE extra, only while the router holds no screens, so
 * a repeat onCreate adds none.
 */
package net.galvalia.phoenix.ui.auth.login.view

import android.os.Bundle
import app.ui.base.BaseActivity
import app.constants2.BundleKey
import app.screen.createMessageScreen
import navigation.hasScreens
import navigation.navigateTo

class LoginDialogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (router.hasScreens() == false) {
            val message: String? = intent.getStringExtra(BundleKey.MESSAGE.value)
            // A missing extra throws here.
            router.navigateTo(createMessageScreen(message!!))
        }
    }
}
