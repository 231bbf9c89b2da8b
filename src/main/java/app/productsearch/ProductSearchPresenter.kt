/*
 * Drives a product list view: it loads categories and products from ProductListService, merges
 * them into one Prioritized list for the view, and filters that list by name. Two request streams,
 * the product list and product execution, are built with their progress and dialog side effects
 * and stored in the base presenter's call cache under CacheKey entries before they are subscribed.
 * On attachView, any cached entries are subscribed again, so a request that was started before the
 * view detached still reaches the next view. Each entry is removed once its result arrives or it
 * terminates with a view attached. selectedProduct is shared state: the view or showProductInfo
 * sets it, and every execution result is handled with it.
 */
package app.productsearch

import app.constants2.CacheKey
import app.constants2.WalletType
import app.nav.HomeRoute
import app.ui.priority.Prioritized
import io.reactivex.Flowable
import presenter.AbstractPresenter as BasePresenter
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.dto.ProductList
import productlist.ProductListPresenter
import productlist.ProductListService
import productlist.ProductListView
import util.ListUtils

class ProductSearchPresenter(
    private val productListModel: ProductListService
) : BasePresenter<ProductListView, ProductListService>(productListModel),
    ProductListPresenter {

    /**
     * Read when an execute result arrives, not when the request starts, so it holds whichever
     * product was set most recently.
     */
    private var selectedProduct: Product? = null

    override fun attachView(view: ProductListView?) {
        super.attachView(view)
        selectedProduct = view?.getCurrentProduct()
        // This must run before restoreExecuteRequest, because that method checks the product list
        // entry to avoid a second prepareForRestore.
        restoreProductListRequest()
        restoreExecuteRequest()
    }

    override fun showCategory(parentCategory: Category) {
        val loadProductsCall = productListModel.loadProducts(parentCategory)
            .doOnSubscribe { if (isViewAttached()) getView()?.showProgress() }
            ?.doOnComplete { if (isViewAttached()) getView()?.hideProgress() }
            ?.subscribe(
                {
                    if (isViewAttached()) {
                        // Categories come before products, and a null list adds nothing: for
                        // example, 2 categories and 3 products give a five-item list.
                        val items = ArrayList<Prioritized>()
                        it?.categories?.let { cat -> items.addAll(cat) }
                        it?.products?.let { prod -> items.addAll(prod) }
                        getView()?.showProducts(items)
                        getView()?.showProductCount(ListUtils.countOf(items))
                    }
                },
                { handleError(it) }
            )

        // The disposable goes to the base presenter, which is also where every other subscription
        // in this class is registered.
        this.addDisposable(loadProductsCall)
    }

    override fun showProduct(product: Product) {
        // Despite the method's name, this only asks the service to add the product; success
        // updates nothing, and errors go to handleError.
        this.addDisposable(
            productListModel.addProduct(product)
                .subscribe({

                },
                { handleError(it) })
        )
    }

    override fun showProductDetails(product: Product) {
        // This only asks the service to remove the product, and it has the same empty success
        // handler.
        this.addDisposable(
            productListModel.removeProduct(product)
                .subscribe({

                },
                { handleError(it) })
        )
    }

    /**
     * Matches a case-insensitive substring of each name, with categories first and then products.
     * For example, "cof" keeps "Coffee", and an empty text keeps every item.
     */
    private fun filterMatches(txt: String, cats: List<Category>?, prods: List<Product>?): List<Prioritized> {
        val cts = mutableListOf<Prioritized>()
        cats?.forEach { if (it.name.contains(txt, true)) cts.add(it) }
        prods?.forEach { if (it.name.contains(txt, true)) cts.add(it) }
        return cts
    }

    override fun showCategoryName(text: String, category: Category?) {
        // The whole list is reloaded on every call. A given category replaces the root lists one
        // at a time, so a category with null products still falls back to the root products.
        this.addDisposable(productListModel.loadProductList().subscribe(
            { list ->
                if (isViewAttached()) getView()?.let {
                    val filteredCats = category?.categories ?: list?.categories
                    val filteredProds = category?.products ?: list?.products
                    it.showProducts(filterMatches(text, filteredCats, filteredProds))
                }
            },
            { handleError(it) }
        ))
    }

    override fun hideLoading() {
        this.addDisposable(productListModel.loadSession().subscribe({
            val wallet = it?.appTheme
            // The button is enabled only when appTheme equals the SUPER_WALLET value, ignoring
            // case; a null theme leaves the button as it was.
            if (isViewAttached() && wallet != null) {
                getView()?.setButtonEnabled(wallet.equals(WalletType.SUPER_WALLET.value, true))
            }
        }, {
            handleError(it)
        }))
    }

    override fun showLoading() {
        // The stream is cached before it is subscribed. If the view detaches first, the cache
        // entry stays so restoreProductListRequest can subscribe to it again.
        val productListCall = productListModel.loadProductList()
            .doOnSubscribe { if (isViewAttached()) getView()?.showProgress() }
            .doOnTerminate {
                if (isViewAttached()) {
                    getView()?.hideProgress()
                    // The cache entry is cleared on termination only while a view is attached;
                    // otherwise it is left for the next attachView.
                    cancelProductListRequest()
                }
            }.also { setProductListCall(it) }

        subscribeProductList(productListCall)
    }

    override fun showProductInfo(product: Product) {
        // Stored first, so handleResult sees this product when the execution result arrives.
        selectedProduct = product

        productListModel.loadProductInfo(product)
            .doOnSubscribe { if (isViewAttached()) getView()?.showDefaultDialog() }
            ?.doOnTerminate { if (isViewAttached()) {
                getView()?.dismissDialog()
                cancelExecuteRequest()
            }
            }.also { setExecuteProductCall(it) }
            .also { executeProduct(it) }
    }

    fun executeProduct(executeCall: Flowable<HomeRoute>?) {
        val call = executeCall
            ?.subscribe({
                // The cache entry is dropped only with a view attached, but handleResult runs for
                // every emission either way.
                if (isViewAttached()) {
                    cancelExecuteRequest()
                }
                handleResult(productListModel, selectedProduct, it)
            }, { handleError(it) } )

        addDisposable(call)
    }

    fun cancelExecuteRequest() {
        removeCachedCall(CacheKey.EXECUTE_PRODUCT.value)
    }

    fun restoreExecuteRequest() {
        val key = CacheKey.EXECUTE_PRODUCT
        // prepareForRestore is called only when no product list entry exists, because
        // restoreProductListRequest has already called it in that case.
        if (hasCachedCall(key.value)) {
            // A product list restored just before keeps its subscription.
            if (!hasCachedCall(CacheKey.PRODUCT_LIST.value)) prepareForRestore()
            // Entries under this key are put by setExecuteProductCall as Flowable<HomeRoute>.
            val executeProductCall = getCachedCall(key.value) as Flowable<HomeRoute>?
            executeProduct(executeProductCall)
        }
    }

    fun setExecuteProductCall(executeCall: Flowable<HomeRoute>?) {
        putCachedCall(CacheKey.EXECUTE_PRODUCT.value, executeCall)
    }

    fun subscribeProductList(productListApiCall: Flowable<ProductList>) {
        // Unlike showCategory, this path updates the list but not the product count.
        val call = productListApiCall
            .subscribe({
                if (isViewAttached()) {
                    cancelProductListRequest()
                    val items = ArrayList<Prioritized>()
                    it?.categories?.let { cat -> items.addAll(cat) }
                    it?.products?.let { prod -> items.addAll(prod) }
                    getView()?.showProducts(items)
                }
            },
            { handleError(it) })

        addDisposable(call)
    }

    fun cancelProductListRequest() {
        removeCachedCall(CacheKey.PRODUCT_LIST.value)
    }

    fun restoreProductListRequest() {
        val key = CacheKey.PRODUCT_LIST
        if (hasCachedCall(key.value)) {
            // Runs before the cached stream is subscribed again; a null cached entry is skipped
            // after this call.
            prepareForRestore()
            val subscriber = getCachedCall(key.value) as Flowable<ProductList>?
            subscriber?.let { subscribeProductList(it) }
        }
    }

    fun setProductListCall(productListApiCall: Flowable<ProductList>) {
        putCachedCall(CacheKey.PRODUCT_LIST.value, productListApiCall)
    }
}
