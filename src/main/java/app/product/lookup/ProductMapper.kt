/*
 * Declares a presenter that expands a MinifiedProduct into a full Product and reads a
 * MinifiedProduct from an Intent, where both the Intent and the result may be null.
 */
package app.product.lookup

import android.content.Intent
import net.galvalia.phoenix.data.remote.main.product.dto.MinifiedProduct
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter
import app.ui.base.BaseView

interface ProductMapper : BasePresenter<BaseView, ProductRepository> {
    
    fun toProduct(minifiedProduct: MinifiedProduct): Product
    fun extractMinifiedProduct(payMeIntent: Intent?): MinifiedProduct?
    
}
