/*
 * Hosts a lotto product's number picker inside a child router on the container layout. After the
 * view is created, the router is bound first and then given its initial screen, but only when it
 * holds none. That screen is the promo screen for the self-pick product method and the default
 * screen otherwise. showBoards replaces the current screen with the payment screen. The product,
 * picker configuration and board list survive view recreation through onSaveViewState and
 * onRestoreViewState, and the presenter is the injected adapter field.
 */
package ui.lotto

import android.os.Bundle
import android.view.View
import app.galreto.view.GalreToPresenter
import app.constants2.BundleKey
import app.constants2.ProductMethod
import app.databinding.ContainerBaseBinding
import app.di.AppComponent
import app.picker.NumberPickerConfiguration
import app.picker.PickerKey
import app.screen.createDefaultScreen
import app.screen.createPaymentScreen
import app.screen.createPromoScreen
import app.ui.base.BaseFragment
import navigation.ListPresenter
import navigation.hasScreen
import navigation.pushScreen
import navigation.replaceScreen
import javax.inject.Inject
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.ui.main.product.lotto.summary.model.dto.Board
import presenter.BasePresenter

class LottoFragment() : BaseFragment<ContainerBaseBinding>(R.layout.view_lotto) {

    /**
     * Derives the picker configuration from the product. With the no-argument constructor,
     * numberPickerConfiguration stays uninitialized until restored, and reading it earlier throws.
     */
    constructor(product: Product?) : this() {
        this.product = product
        this.numberPickerConfiguration = NumberPickerConfiguration.fromProduct(product)
    }

    @JvmField
    @Inject
    var adapter: GalreToPresenter? = null

    var boardList: ArrayList<Board> = ArrayList()
        private set
    var product: Product? = null
        private set

    lateinit var numberPickerConfiguration: NumberPickerConfiguration
        private set
    private var numberPicker: ListPresenter? = null

    /**
     * A null product gives false, so the default screens are used.
     */
    private val isSelfPick: Boolean
        get() = product?.method == ProductMethod.LOTTO_ZAMBIA_SELF_PICK.method

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Must run first, because applyPickerConfiguration dereferences numberPicker.
        bindPickerView()
        applyPickerConfiguration()
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.preferences.inject(this)
    }

    fun applyPickerConfiguration() {
        if (isSelfPick) {
            // The hasScreen check keeps a restored back stack from getting a second initial
            // screen.
            if (!numberPicker!!.hasScreen()) numberPicker!!.pushScreen(createPromoScreen())
        } else {
            if (!numberPicker!!.hasScreen()) numberPicker!!.pushScreen(createDefaultScreen())
        }
    }

    /** The boards' summary the picker returns to: the self-pick (Zambia) one with its contact number, else the default. */
    fun createSummaryScreen() = if (isSelfPick) createPromoScreen() else createDefaultScreen()

    fun bindPickerView() {
        // Stays null when binding or rootLayout is null.
        numberPicker = binding?.rootLayout?.let {
            getChildRouter(it)
        }
    }

    fun showBoards(boardList: ArrayList<Board>) {
        numberPicker!!.replaceScreen(createPaymentScreen())
    }

    /**
     * Null until onConfigLoaded has injected the adapter.
     */
    override fun getPresenter(): BasePresenter<*, *>? {
        return adapter
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Product and configuration keep their current values when their keys are absent, while
        // the board list key is required.
        savedViewState.getParcelable<Product>(BundleKey.PRODUCT.value)?.let {
            product = it
        }
        savedViewState.getSerializable(PickerKey.NUMBER_PICKER_CONFIGURATION.value)?.let {
            numberPickerConfiguration = it as NumberPickerConfiguration
        }
        boardList = savedViewState.getParcelableArrayList<Board>(PickerKey.BOARD_LIST.value)!!
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        outState.putParcelable(BundleKey.PRODUCT.value, product)
        outState.putSerializable(PickerKey.NUMBER_PICKER_CONFIGURATION.value, numberPickerConfiguration)
        outState.putParcelableArrayList(PickerKey.BOARD_LIST.value, boardList)
        super.onSaveViewState(view, outState)
    }
}
