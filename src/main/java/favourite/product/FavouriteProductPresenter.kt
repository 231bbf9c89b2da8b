/*
 * Presents the user's favourite products, loading, removing and saving them through the repository
 * and showing the list or an empty state on the attached view. Adding a favourite runs the
 * repository's isFavourite stream, which shows a dialog while running and is cached under a key. A
 * view attached later resubscribes to that cached stream through restoreExecution. Each emitted
 * route goes to handleResult together with the selected product.
 */
package favourite.product

import app.constants2.CacheKey
import app.favourites2.ProductFavouritesPresenter
import app.favourites2.ProductFavouritesRepository
import app.favourites2.ProductFavouritesView
import app.nav.HomeRoute
import io.reactivex.Flowable
import presenter.AbstractPresenter as BasePresenter
import net.galvalia.phoenix.data.remote.main.product.dto.Product

class FavouriteProductPresenter(private val favouriteModel: ProductFavouritesRepository) :
    BasePresenter<ProductFavouritesView, ProductFavouritesRepository>(favouriteModel),
    ProductFavouritesPresenter {
    private var selectedProduct: Product? = null
    override fun onFavouritesRequested() {
        manage(favouriteModel!!.getFavourites().subscribe({ favourites ->
            if (!isViewAttached()) {
                return@subscribe
            }
            // A null list and an empty list both lead to the empty state.
            if (favourites != null && !favourites.isEmpty()) {
                getView()!!.showFavourites(favourites.toMutableList())
            } else {
                getView()!!.showEmptyState()
            }
        }, { e: Throwable? -> this.onError(e) }))
    }

    override fun onAddFavourite(product: Product) {
        // Kept so the result handler in subscribeExecution has the product; attachView replaces it
        // with the view's product before any restore.
        selectedProduct = product
        val execution = favouriteModel!!.isFavourite(
            product
        )?.doOnSubscribe { if (isViewAttached()) getView()!!.showDefaultDialog() }?.doOnTerminate {
            if (isViewAttached()) {
                getView()!!.dismissDialog()
                // The cache entry is cleared only while a view is attached, so an execution that
                // ends while detached stays cached and is subscribed again on the next attach.
                clearExecution()
            }
        }
        // The stream is cached before it is subscribed, so a recreated view picks up this same
        // stream rather than starting a new one.
        trackExecution(execution)
        subscribeExecution(execution)
    }

    override fun onRemoveFavourite(product: Product) {
        manage(
            favouriteModel!!.removeFavourite(product)
                .subscribe({ if (isViewAttached()) getView()!!.showLoading() }, { e: Throwable? -> this.onError(e) })
        )
    }

    override fun onFavouritesChanged(favouriteList: List<Product>) {
        manage(
            favouriteModel!!.saveFavourites(favouriteList)
                .subscribe({ if (isViewAttached()) getView()!!.showLoading() }, { e: Throwable? -> this.onError(e) })
        )
    }

    fun trackExecution(execution: Flowable<HomeRoute?>?) {
        cacheObservable(CacheKey.EXECUTE_PRODUCT.value, execution)
    }

    override fun attachView(view: ProductFavouritesView?) {
        super.attachView(view)

        selectedProduct = view?.getProduct()
        restoreExecution()
    }

    fun clearExecution() {
        removeCachedObservable(CacheKey.EXECUTE_PRODUCT.value)
    }

    fun restoreExecution() {
        if (hasCachedObservable(CacheKey.EXECUTE_PRODUCT.value)) {
            // All managed subscriptions are disposed before the cached stream is subscribed again,
            // so the old one does not also deliver results.
            disposeAll()
            subscribeExecution(getCachedObservable(CacheKey.EXECUTE_PRODUCT.value) as Flowable<HomeRoute?>?)
        }
    }

    fun subscribeExecution(execution: Flowable<HomeRoute?>?) {
        manage(execution
            ?.subscribe({ input: HomeRoute? ->
                if (isViewAttached()) clearExecution()
                handleResult(favouriteModel, selectedProduct, input)
            }, { e: Throwable? -> this.onError(e) }))
    }
}
