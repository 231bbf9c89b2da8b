/*
 * Drawer host screen: on creation it hands itself and the router to a DeepLinkHandler, then
 * installs a global RxJava error handler, and each recognised drawer item pushes one screen onto
 * the router.
 */
package net.galvalia.phoenix.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.UndeliverableErrorHandler
import app.deeplink.DeepLinkHandler
import android.view.MenuItem
import app.screen.createAccountScreen
import app.screen.createFaresScreen
import app.screen.createLoginScreen
import app.screen.createManageOperatorsScreen
import app.screen.createNotificationScreen
import net.galvalia.phoenix.R
import net.galvalia.phoenix.base.DrawerActivity
import io.reactivex.plugins.RxJavaPlugins
import navigation.ListPresenter

class MainActivity : DrawerActivity() {
    private val navigator: DeepLinkHandler = DeepLinkHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindNavigation(this@MainActivity, router)
        // Process-wide setting: it replaces any earlier RxJava error handler, so errors RxJava
        // cannot deliver reach UndeliverableErrorHandler.
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler())
    }

    /**
     * Returns true only for the five listed ids; any other item returns false, reporting it as
     * unhandled.
     */
    override fun onDrawerItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.drawer_item_operators -> router.pushController(createManageOperatorsScreen())
            R.id.drawer_item_change_password -> router.pushController(createLoginScreen())
            R.id.drawer_item_card_encoder -> router.pushController(createNotificationScreen())
            R.id.drawer_item_profile -> router.pushController(createFaresScreen())
            R.id.drawer_item_device -> router.pushController(createAccountScreen())
            else -> return false
        }
        return true
    }

    /**
     * Delegates deep-link handling to the DeepLinkHandler held in navigator.
     */
    fun bindNavigation(activity: AppCompatActivity, router: ListPresenter) {
        navigator.handleDeepLink(activity, router)
    }
}
