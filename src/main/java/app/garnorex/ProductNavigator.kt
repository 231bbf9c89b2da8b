/*
 * Chooses a screen for a product and opens it by pushing it onto the router of the held
 * controller's parent. The product is classified once through ProductMethod. The mapping checks
 * then run in a fixed order and the first match wins, so a product that satisfies two checks opens
 * the earlier screen. setController must run before openProduct for any push to happen, and
 * clearController drops the reference again. The controller is the only state the navigator keeps.
 */
package app.garnorex

import android.os.Bundle
import app.constants2.BundleKey
import app.constants2.ProductMethod
import app.screen.createBundleScreen
import app.screen.createPriceScreen
import app.screen.createProductScreen
import app.screen.createProductTitleScreen
import app.screen.createRechargeScreen
import app.screen.createRefundScreen
import app.screen.createRestoredScreen
import app.screen.createVoucherScreen
import controller.ControllerListener
import net.galvalia.phoenix.data.remote.main.product.dto.Product

class ProductNavigator{

    /**
     * Nullable, so navigation becomes a no-op after clearController; every push reaches it only
     * through safe calls.
     */
    private var controller: ControllerListener? = null

    fun openProduct(product: Product?): Boolean {
        val method = ProductMethod.fromProduct(product)
        // The bundle carries only the product id, and only when the product is non-null. Just the
        // linked-wallet and account-history branches pass it on; the other branches hand the
        // product itself to their screen factory.
        val bundle = Bundle()
        if (product != null) {
            bundle.putLong(BundleKey.PRODUCT_ID.value, product.id)
        }
        // Returns true whenever a branch matches, even when no controller is set or the parent or
        // router is null, because the safe-call chain then skips the push silently; false means no
        // branch applied.
        return when {
            method.isTransactionHistoryMapping() -> {
                controller?.getParentController()
                    ?.getRouter()
                    ?.pushController(createRechargeScreen(product))
                true
            }
            method.isLottoMapping() -> {
                controller?.getParentController()
                    ?.getRouter()
                    ?.pushController(createProductScreen(product))
                true
            }

            method.isBuyVoucherMapping() -> {
                controller?.getParentController()
                    ?.getRouter()
                    ?.pushController(createPriceScreen(product))
                true
            }

            method.isGalreToMapping() -> {
                controller?.getParentController()
                    ?.getRouter()
                    ?.pushController(createVoucherScreen(product))
                true
            }
            method.isLinkedWalletMapping() -> {
                controller?.getParentController()
                    ?.getRouter()
                    ?.pushController(createBundleScreen(bundle))
                true
            }
            method.isAccountHistoryMapping() -> {
                controller?.getParentController()
                    ?.getRouter()
                    ?.pushController(createRestoredScreen(bundle))

                true
            }
            method.isQRScannerMapping() -> {
                controller?.getParentController()
                    ?.getRouter()
                    ?.pushController(createRefundScreen())
                true
            }
            // Fallback for products no mapping claims. A null product, or one with null or empty
            // parameters, fails this check and falls to else, returning false.
            product?.parameters?.isNotEmpty() == true -> {
                controller?.getParentController()
                    ?.getRouter()
                    ?.pushController(createProductTitleScreen(product, null))
                true
            }
            else ->
                false
        }
    }

    fun setController(controller: ControllerListener){
        this.controller = controller
    }

    fun clearController(){
        controller = null
    }
}
