package net.galvalia.phoenix.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.UndeliverableErrorHandler
import app.deeplink.DeepLinkHandler
import drawer.DrawerActivity
import io.reactivex.plugins.RxJavaPlugins
import navigation.ListPresenter

class MainActivity : DrawerActivity() {
    private val navigator: DeepLinkHandler = DeepLinkHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base activity is set up before the deep link is handled
        // with its router.
        bindNavigation(this@MainActivity, router)
        RxJavaPlugins.B(UndeliverableErrorHandler())
    }

    fun bindNavigation(activity: AppCompatActivity, router: ListPresenter) {
        navigator.handleDeepLink(activity, router)
    }
}
