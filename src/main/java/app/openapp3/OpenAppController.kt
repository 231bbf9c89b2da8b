/*
 * Holds the context, product and launcher used to open an external app, and picks the launcher
 * from the product's method string. setContext must run before setProduct, because the launcher is
 * built from the stored context. isAppInstalled also needs setProduct to have run, since it
 * asserts that a launcher exists.
 */
package app.openapp3

import android.content.Context
import app.openapp.SpakaRewardsLauncher
import response.ResponseMap
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.openapp.model.OpenAppId

class OpenAppController {
    private var context: Context? = null
    private var product: Product? = null
    private var launcher: AppLauncher? = null

    fun isAppInstalled(dynamicResponse: ResponseMap): Boolean {
        val openAppId = OpenAppId.from(dynamicResponse)
        // Checks the Android id from the OpenAppId parsed out of the response.
        return launcher!!.canLaunchApp(openAppId.ANDROID)
    }

    fun launchApp(dynamicResponse: ResponseMap) {
        launcher?.launchWithResponse(product!!, dynamicResponse)
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setProduct(product: Product) {
        this.product = product
        when (product.method) {
            "launchExternalAppSpaka"  -> launcher = SpakaRewardsLauncher(context!!)
            else                      -> launcher = DefaultAppLauncher(context!!)
        }
    }

    /**
     * The launcher is not reset here; the next setProduct replaces it.
     */
    fun clear() {
        context = null
        product = null
    }
}
