/*
 * Shows the favourite products in a grid and passes clicks, deletions and drag reorders to
 * ProductFavouritesPresenter. The presenter and adapter are injected in onConfigLoaded and must be
 * set before onViewCreated builds the RecyclerView and subscribes to the adapter's streams.
 * onViewReady then registers the fragment with the ProductNavigator and requests the favourites,
 * and onStopView clears that registration. A selected product may pass through a confirmation
 * dialog before it is added and kept in selectedProduct, which is saved to and restored from the
 * view-state Bundle.
 */
package app.favourite

import alert.RxAlertDialog.AlertResult
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants2.BundleKey
import app.databinding.ProgressListBinding
import app.di.AppComponent
import app.favourites.list.FavouriteListAdapter
import app.favourites2.ProductFavouritesPresenter
import app.favourites2.ProductFavouritesView
import app.favourites3.FavouriteDragCallback
import presenter.BasePresenter
import app.product.sort.ProductPriorityComparator
import app.garnorex.ProductNavigator
import app.ui.base.BaseFragment
import controller.ControllerListener
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import java.util.Collections
import javax.inject.Inject

class FavouriteListFragment : BaseFragment<ProgressListBinding>(R.layout.view_favourite_list), ProductFavouritesView {
    @Inject
    @JvmField
    var presenter: ProductFavouritesPresenter? = null
    @Inject
    @JvmField
    var adapter: FavouriteListAdapter? = null

    private var selectedProduct: Product? = null
    private val dialogHelper = ProductNavigator()

    private fun setupRecyclerView() {
        // Falls back to two columns when resources is null; otherwise the column count comes from
        // an integer resource.
        val gridSize = if (resources == null) 2 else resources!!.getInteger(R.integer.category_product_favourite_grid_columns)
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = GridLayoutManager(activity, gridSize, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Each subscription is handed to addDisposable. Item clicks feed selection, delete clicks
        // remove the favourite, and order changes after a drag forward the whole reordered list to
        // the presenter.
        addDisposable(adapter?.itemClicks?.subscribe { this.handleProductSelected(it) })
        addDisposable(adapter?.deleteClicks?.subscribe { this.onProductUpdated(it) })

        val callback = FavouriteDragCallback(adapter!!)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        addDisposable(adapter!!.orderChanges.subscribe { this.onFavouritesLoaded(it!!) })
    }

    private fun handleProductSelected(product: Product?) {
        // ProductNavigator decides first; when openProduct returns true, the selection stops here.
        if (isAlreadyConfirmed(product)) {
            return
        }
        // Only products whose parameters list is present and empty are added from here; a null
        // parameters list throws.
        if (product != null && product.parameters!!.isEmpty()) {
            if (product.shouldShowLocalConfirm()) {
                val context = activity
                val resources = resources
                val message = resources!!.getString(R.string.message_continue)
                val positive = resources.getString(R.string.confirm_positive_button_text)
                val negative = resources.getString(R.string.confirm_negative_button_text)
                val confirmDialog = createConfirmDialog(context, message, positive, negative)
                // The product is added only after a positive answer, through onConfirmResult.
                addDisposable(confirmDialog?.subscribe { result -> onConfirmResult(product, result) })
            } else {
                presenter!!.onAddFavourite(product)
                selectedProduct = product
            }
        }
    }

    private fun onConfirmResult(product: Product, result: AlertResult) {
        if (result === AlertResult.POSITIVE_CLICK) {
            presenter!!.onAddFavourite(product)
            selectedProduct = product
        }
    }

    private fun onProductUpdated(product: Product?) {
        if (product != null) {
            presenter!!.onRemoveFavourite(product)
        }
    }

    private fun onFavouritesLoaded(origin: List<Product>) {
        presenter!!.onFavouritesChanged(origin)
    }

    override fun showEmptyState() {
        if (resources == null) {
            return
        }
        // Clears the adapter's items before the empty message is shown.
        showFavourites(ArrayList())
        val messageString = resources!!.getString(R.string.dashboard_favourite_no_results)
        binding!!.progressView.showMessage(messageString)
    }

    override fun showLoading() {
        // Asks the presenter for the favourites again; this method shows no indicator itself.
        presenter!!.onFavouritesRequested()
    }

    override fun showFavourites(origin: MutableList<Product>) {
        if (origin == null) {
            return
        }
        // Sorts the caller's list in place with ProductPriorityComparator, so the passed list is
        // reordered too. The adapter is read back from the RecyclerView, so nothing is shown
        // before setupRecyclerView has attached it.
        Collections.sort(origin, ProductPriorityComparator())
        val adapter = binding!!.recyclerView.adapter as FavouriteListAdapter?
        adapter?.setProducts(origin)
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        setupRecyclerView()
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        registerController(this)
        presenter!!.onFavouritesRequested()
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.preferences.inject(this)
    }

    override fun getProduct(): Product? {
        return selectedProduct
    }

    override fun onStopView(view: View) {
        super.onStopView(view)
        unregisterController()
    }

    override fun getPresenter(): BasePresenter<*, *>? {
        return presenter
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // Restores the last confirmed product; it stays null when the Bundle has no entry for the
        // key.
        selectedProduct = savedViewState.getParcelable(BundleKey.PRODUCT.value)
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        // Stores the same product that onRestoreViewState reads back under BundleKey.PRODUCT.
        outState.putParcelable(BundleKey.PRODUCT.value, getProduct())
        super.onSaveViewState(view, outState)
    }

    fun isAlreadyConfirmed(product: Product?): Boolean {
        return dialogHelper.openProduct(product)
    }

    fun registerController(controller: ControllerListener) {
        dialogHelper.setController(controller)
    }

    fun unregisterController() {
        dialogHelper.clearController()
    }
}
