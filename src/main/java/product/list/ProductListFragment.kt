package product.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import alert.RxAlertDialog
import app.bundlecategory.CategoryBundleKey
import app.constants2.BundleKey
import app.databinding.ProductListBindingBase
import app.di.AppComponent
import app.errors.AppError
import app.errors.ErrorLogger
import app.zalrofen.ZalroFenLauncher as PayLauncher
import app.productlist.ProductListAdapter
import app.garnorex.ProductNavigator
import app.productsearch.CallbackTextWatcher
import app.ui.base.BaseFragment
import app.ui.priority.Prioritized
import controller.ControllerListener
import net.galvalia.phoenix.R
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import presenter.BasePresenter
import productlist.ProductListPresenter
import productlist.ProductListView

/**
 * Shows the categories and products of a category in a filterable grid
 */
class ProductListFragment(
    private var parentCategory: Category? = null) :
    BaseFragment<ProductListBindingBase>(
        R.layout.view_product_list
    ), ProductListView {

    var listener: ProductListPresenter? = null
    var adapter: ProductListAdapter? = null
    private var selectedProduct: Product? = null
    private var confirmSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * The fragment forwards product clicks and lifecycle calls to this controller.
     */
    private val favouriteController = ProductNavigator()

    /**
     * Decides whether the FAB is shown and handles its clicks.
     */
    private val emptyStateController = PayLauncher()

    /**
     * This is responsible for setting up the product list and observable for row clicks
     */
    @SuppressLint("CheckResult")
    private fun setupList() {
        // Falls back to 2 columns when resources are unavailable.
        val spanCount = resources?.getInteger(R.integer.category_product_favourite_grid_columns) ?: 2

        binding?.productList?.layoutManager = GridLayoutManager(applicationContext, spanCount, LinearLayoutManager.VERTICAL, false)
        binding?.productList?.setHasFixedSize(true)
        binding?.productList?.adapter = adapter

        adapter?.categoryClicks?.subscribe { onCategorySelected(it) }?.let { addDisposable(it) }
        adapter?.productClicks?.subscribe { onProductClicked(it) }?.let { addDisposable(it) }
        adapter?.favouriteSelectedClicks?.subscribe { onFavouriteAdded(it) }?.let { addDisposable(it) }
        adapter?.favouriteDeselectedClicks?.subscribe { onProductRemoved(it) }?.let { addDisposable(it) }
    }

    /**
     * Invoked when a product is pressed in the list
     */
    private fun onProductClicked(product: Product?) {
        // The favourite controller gets the click first; the list handles it only when openProduct
        // returns false.
        if (!isFavouriteProduct(product)) {
            val params = product?.parameters
            // Only a non-null product with a non-null, empty parameter list is opened here; any
            // other click does nothing.
            if (product != null && params != null && params.isEmpty()) {
                // Products that need local confirmation are selected only after a positive dialog
                // click, in onProductConfirmed.
                if (product.shouldShowLocalConfirm()) {
                    confirmSubscription = createConfirmDialog(activity,
                            resources!!.getString(R.string.message_continue),
                            resources!!.getString(R.string.confirm_positive_button_text),
                            resources!!.getString(R.string.confirm_negative_button_text))
                            ?.subscribe { onProductConfirmed(product, it) }
                } else {
                    listener?.showProductInfo(product)
                    // This is what getCurrentProduct returns and what saveViewState stores.
                    selectedProduct = product
                }
            }
        }
    }

    private fun onProductConfirmed(
        product: Product,
        alertDialogAction: RxAlertDialog.AlertResult
    ) {
        // Any other dialog result leaves selectedProduct unchanged.
        if(alertDialogAction === RxAlertDialog.AlertResult.POSITIVE_CLICK) {
            listener?.showProductInfo(product)
            selectedProduct = product
        }
    }

    /**
     * Passes a product from the favourite selected clicks to the presenter
     */
    private fun onFavouriteAdded(product: Product?) {
        product?.run {
            listener?.showProduct(product)
        }
    }

    /**
     * Passes a product from the favourite deselected clicks to the presenter
     */
    private fun onProductRemoved(product: Product?) {
        product?.run {
            listener?.showProductDetails(this)
        }
    }

    /**
     * Invoked when a category is clicked
     */
    private fun onCategorySelected(category: Category?) {
        category?.run {
            openCategory(category)
        }
    }

    /**
     * Shows the filter field and places the list below it
     */
    private fun showSearchBar() {
        val productList = binding?.productList ?: return
        val filterField = binding?.filterField?: return

        val listComponent = productList.id
        val filterComponent = filterField.id

        val constraintSet = ConstraintSet()

        filterField.visibility = View.VISIBLE

        // Cloning keeps every other constraint of the layout, so only the list's top edge is
        // moved.
        constraintSet.clone(binding?.listLayout)
        // getDimension returns pixels, truncated by toInt; 8 is used when resources are
        // unavailable.
        val height = resources?.getDimension(R.dimen.half_activity_vertical_margin)?.toInt() ?: 8
        constraintSet.connect(listComponent, ConstraintSet.TOP, filterComponent, ConstraintSet.BOTTOM, height)
        constraintSet.applyTo(binding?.listLayout)
    }

    /**
     * Sorts the items by highest priority first and hands them to the adapter
     */
    private fun updateProductList(list: MutableList<Prioritized>?) {
        // Sorts in place, highest priority first: priorities 1, 5, 3 become 5, 3, 1. The sort is
        // stable, so equal priorities keep their order.
        list?.sortWith { i1, i2 ->
            compareByPriority(i1, i2)
        }
        adapter?.items = list
    }

    private fun compareByPriority(
        i1: Prioritized,
        i2: Prioritized
    ): Int {
        // Arguments are compared in reverse order to get a descending sort.
        return i2.priority.compareTo(i1.priority)
    }

    /**
     * Shows the clear button while there is text and asks the presenter to filter the list by it
     *
     * @param characters The characters to filter the list with
     */
    private fun filterProdsByText(characters: CharSequence) {
        if (characters.isNotEmpty()) {
            binding?.clearFilterButton?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space in the layout.
            binding?.clearFilterButton?.visibility = View.INVISIBLE
        }
        // Runs for empty text too, so an empty filter still goes to the presenter together with
        // parentCategory, which may be null.
        listener?.showCategoryName(characters.toString(), parentCategory)
    }

    /**
     * Hides the search bar and moves the list to the top
     */
    private fun hideSearchBar() {
        val productList = binding?.productList ?: return

        val listComponent = productList.id

        val constraintSet = ConstraintSet()

        // Hide the field
        binding?.filterField?.visibility = View.GONE

        // Move all the dependent views
        constraintSet.clone(binding?.listLayout)
        // Margin 0 because the filter field above is GONE.
        constraintSet.connect(listComponent, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.applyTo(binding?.listLayout)
    }

    /**
     * Forwards the FAB click
     */
    private fun onFabClick(view: View) {
        toggleEmptyState()
    }

    /**
     * This sets up the search views
     */
    private fun setupSearch() {
        // Set up filter text view
        binding?.filterField?.addTextChangedListener(CallbackTextWatcher(::filterProdsByText))
        //Hide search
        binding?.productList?.apply {
                // The filter field starts hidden here; showProductCount decides later whether it
                // is shown.
                val topId = id
                val bottomId = binding?.filterField?.id
                if (bottomId != null) {
                    val constraintSet = ConstraintSet()

                    // Hide the field
                    binding?.filterField?.visibility = View.GONE

                    // Move all the dependent views
                    constraintSet.clone(binding?.listLayout)
                    val height = this@ProductListFragment.resources?.getDimension(R.dimen.half_activity_vertical_margin)?.toInt() ?: 8
                    constraintSet.connect(topId, ConstraintSet.TOP, bottomId, ConstraintSet.TOP, height)
                    constraintSet.applyTo(binding?.listLayout)
                }

            }

        binding?.clearFilterButton?.setOnClickListener { onClearSearchClick(it) }
    }

    /**
     * Invoked when the clear search button is clicked. It clears the contents of the search
     * filter box.
     */
    private fun onClearSearchClick(view: View) {
        binding?.filterField?.setText("")
    }


    override fun showProducts(productListItems: List<Prioritized>) {
        // Copied because updateProductList sorts in place, which leaves the caller's list in its
        // original order.
        updateProductList(productListItems.toMutableList())
        listener?.hideLoading()
    }
    override fun showProductCount(itemListLength: Int?) {
        // More than 26 items shows the filter; 26 or fewer, or a null count, hides it.
        if (itemListLength != null && itemListLength > 26) {
            showSearchBar()
        } else {
            hideSearchBar()
        }
    }

    override fun onStopView(view: View) {
        super.onStopView(view)
        // The confirm dialog goes with the view.
        confirmSubscription?.dispose()
        confirmSubscription = null
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupList()
        binding?.payFab?.setOnClickListener { onFabClick(it) }
        setupSearch()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.progressView?.apply {
                background = ColorDrawable(ContextCompat.getColor(context, R.color.superWalletLightGrey))
            }
            binding?.filterField?.setTextColor(Color.WHITE)
            binding?.filterField?.setHintTextColor(Color.WHITE)
            binding?.clearFilterButton?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
        // After the theme flag changes, the current items are re-sorted and set on the adapter
        // again.
        adapter?.darkTheme = enabled
        updateProductList(adapter?.items?.toMutableList())
    }

    override fun getTitleText(): String {
        val category = parentCategory
        if (category != null) {
            val name = category.name
            // An empty category name, like a missing category, falls back to the default title.
            val categoryName = if (name.isEmpty()) super.getTitleText() else name
            if (categoryName != null) {
                return categoryName
            }
        }
        return super.getTitleText()
    }

    val isEmptyStateShown: Boolean
        get() = emptyStateController.isAvailable()

    fun toggleEmptyState() {
        emptyStateController.launchZalroFen()
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        // Both controllers are attached on every show and detached in onViewDetached.
        attachFavouriteController(this)
        initEmptyState(view.context, view, activity)

        val category = parentCategory
        // Without a category the presenter only shows loading; with a null listener neither call
        // happens.
        if (category != null && listener != null) {
            listener?.showCategory(category)
        } else {
            listener?.showLoading()
        }
        // Show the FAB only when it is available
        if(isEmptyStateShown) {
            binding?.payFab?.visibility = View.VISIBLE
        } else {
            binding?.payFab?.visibility = View.GONE
        }

        // Reapplies the field's current text on every show, so the clear button and the filtered
        // list match it.
        filterProdsByText(binding?.filterField?.text.toString())
    }

    override fun onConfigLoaded(appComponent: AppComponent?) {
        appComponent!!.preferences.inject(this)
    }

    override fun getCurrentProduct(): Product? = selectedProduct

    /**
     * When the fragment is detached, then reset favourite product logic
     */
    override fun onStartView(view: View) {
        super.onStartView(view)

        releaseFavouriteController()
        hideEmptyState()
    }

    override fun getPresenter(): BasePresenter<*, *>? = listener

    /**
     * Opens the given category
     */
    fun openCategory(category: Category) {
        showCategory(category)
    }


    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        // Any exception is logged with the current product id and swallowed; fields not yet
        // assigned keep their previous values.
        try {
            super.onRestoreViewState(view, savedViewState)
            parentCategory = savedViewState.getParcelable<Category>(CategoryBundleKey.CATEGORY.value)
            selectedProduct = savedViewState.getParcelable<Product>(BundleKey.PRODUCT.value)
        } catch (ex: Exception) {
            ErrorLogger.logError(AppError.ProductError(ex, "Error in saving view state check if serialization is done correctly", getCurrentProduct()?.id.toString()))
        }
    }

    override fun onSaveViewState(view: View, outState: Bundle) {
        try {
            // These keys must match the ones read in restoreViewState.
            outState.putParcelable(CategoryBundleKey.CATEGORY.value, parentCategory)
            outState.putParcelable(BundleKey.PRODUCT.value, selectedProduct)
            super.onSaveViewState(view, outState)
        } catch (ex: Exception) {
            ErrorLogger.logError(AppError.ProductError(ex, "Error in saving view state check if serialization is done correctly", getCurrentProduct()?.id.toString()))
        }

    }

    /**
     * Attaches the given controller to the favourite controller
     */
    fun attachFavouriteController(controller : ControllerListener) {
        favouriteController.setController(controller)
    }

    /**
     * Detaches the FAB handling
     */
    fun hideEmptyState() {
        emptyStateController.detach()
    }

    /**
     * Detaches the favourite controller
     */
    fun releaseFavouriteController() {
        favouriteController.clearController()
    }

    /**
     * Returns true if the favourite controller handled the product
     */
    fun isFavouriteProduct(product: Product?): Boolean {
        // True means the favourite controller consumed the click and onProductClicked does nothing
        // more.
        return favouriteController.openProduct(product)
    }


    /**
     * Inits the FAB handling
     */
    fun initEmptyState(context: Context, view: View, activity: Activity?) {
        emptyStateController.attach(context, view, activity)
    }

}
