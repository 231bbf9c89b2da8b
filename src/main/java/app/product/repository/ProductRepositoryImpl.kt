/*
 * Builds the product list shown to the logged-in operator and runs a chosen product, all as RxJava
 * streams that subscribe and observe on the injected schedulers. loadProductList reads the session
 * and stamps it with the stored product and method hashes. It then either fetches, checks and
 * caches a fresh menu from productApi or reads the cached list. The result goes through the same
 * favourites, parameters, privilege and card filters that loadProducts applies to a single
 * category. Several mappers call blockingFirst on storage or session Flowables, so they block
 * whichever scheduler they run on.
 */
package app.product.repository

import app.constants2.ProductMethod
import app.nav.HomeRoute
import app.product.ProductApi
import app.session.SessionStorage
import app.settings2.SettingsStore
import app.transaction.WrapperTransactionGuard
import product2.ProductRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.reactivestreams.Publisher
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.main.product.dto.Category
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.dto.ProductList
import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.data.remote.main.product.model.request.ProductMenuRequest
import net.galvalia.phoenix.data.remote.main.product.model.response.ProductMenuResponse
import net.galvalia.phoenix.data.storage.auth.dto.Session
import io.reactivex.functions.Function
import product.ProductService
import productlist.ProductListService
import retry.RetryPolicy
import session.SessionRepositoryImpl

internal class ProductRepositoryImpl(
        private val productApi: ProductApi,
        authStorage: SessionStorage,
        private val deviceStatusStorage: SettingsStore,
        private val productStorage: ProductRepository,
        private val favouriteStorage: ProductService,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler) : SessionRepositoryImpl(authStorage), ProductListService {
    private val retryPolicyProvider = RetryPolicy()


    /**
     * The request is built from the session only when the returned Function is applied. The
     * transactionReference is fixed when the Function is created, so every retry in
     * loadProductInfo resends the same reference.
     */
    private fun productExecutionMapper(product: Product, transactionReference: String): Function<in Session, out Publisher<out HomeRoute>> {
        return Function { session ->
            val method = product.method
            val productId = product.id.toString()
            productApi.confirmProduct(
                    ExecuteProductRequest(session!!, transactionReference, method, productId),
                    "")
        }
    }

    /**
     * Fetches only when the session reports a new hash for either list; otherwise the cached list
     * is used. The order of steps matters: requireSuccessMapper runs first, so a failed response
     * is never cached. Methods are cached before products, and each hash is saved only after its
     * list.
     */
    private fun loadProductMenuIfChanged(): Function<Session, Publisher<ProductList>> {
        return Function { session ->
            if (session.hasNewProductListHash() || session.hasNewMethodListHash()) {
                val transactionReference = generateRequestReference()
                productApi.getProductMenu(ProductMenuRequest(session, transactionReference))
                        .flatMap(requireSuccessMapper())
                        .flatMap(cacheMethodsMapper())
                        .flatMap(cacheProductsMapper())
                        .flatMap(extractProductListMapper())
            } else {
                productStorage.getProductList()
            }
        }
    }

    /**
     * The filter replaces products on the same ProductList object rather than a copy, so the
     * emitted list and the input are one instance.
     */
    private fun removeCardProductsMapper(): Function<ProductList, Publisher<ProductList>> {
        return Function { productList ->

            val cardFreeProducts = mutableListOf<Product>()
            // Card-using products are dropped only when isDalroLiaEnabled reads false; otherwise
            // the list passes unchanged.
            if (!deviceStatusStorage.isDalroLiaEnabled()!!.blockingFirst()!!) {
                for (product in productList.products) {
                    if (!ProductMethod.fromProduct(product).usesCard()) {
                        cardFreeProducts.add(product)
                    }
                }
                productList.products = cardFreeProducts
            }
            Flowable.just(productList)
        }
    }

    /**
     * Returns an empty list when categoryList is null. It uses exact equality, so at level 2 a
     * category holding only level-3 products is dropped.
     */
    private fun filterCategoriesByPrivilege(operatorType: Int, categoryList: List<Category>?): List<Category> {
        return categoryList?.filter { category ->

            //keep only categories that have a product at this privilege level
            return@filter category.products.any { product -> product.privilegeLevel == operatorType }
        }?.toList() ?: listOf()

    }

    /**
     * With no session or no logged-in operator, the list passes through unchanged.
     */
    private fun filterByPrivilegeMapper(): Function<ProductList, Publisher<ProductList>> {
        return Function { productList ->
            val session = getSession()?.blockingFirst()
            val operator = session?.loggedInOperator

            if (session != null && operator != null) {

                val operatorType = operator.operatorType

                //filter product list first
                val filteredProducts = productList?.products?.filter { product -> product.privilegeLevel >= operatorType ?: 1 }.orEmpty()
                productList?.products = filteredProducts

                //filter out categories with no product list at this level
                if (operatorType == 2) {
                    productList?.categories = this@ProductRepositoryImpl.filterCategoriesByPrivilege(operatorType, productList?.categories)
                }

            }
            return@Function Flowable.just(productList)
        }
    }

    /**
     * Copies cached parameters onto each product whose method is a key in the stored method map.
     * Products without a matching key keep their current parameters.
     */
    private fun applyParametersMapper(): Function<ProductList, Publisher<ProductList>> {
        return Function { productList ->
            val parameters = productStorage.getMethodList().blockingFirst()
            val products = productList?.products

            if (products != null) {
                for (product in products) {
                    if (parameters!!.containsKey(product.method)) {
                        product.parameters = parameters[product.method]
                    }
                }
            }
            Flowable.just(productList)
        }
    }

    /**
     * Marking relies on Product equality. indexOf returns the first match, so only the first of
     * several equal products is flagged. Products that are not favourites are never reset to
     * false.
     */
    private fun applyFavouritesMapper(): Function<ProductList, Publisher<ProductList>> {
        return Function { productList ->
            val favourites = favouriteStorage.getFavourites().blockingFirst()
            val products = productList?.products

            if (products != null) {
                for (product in favourites) {
                    if (products.contains(product)) {
                        products[products.indexOf(product)].isFavourite = true
                    }
                }
            }
            Flowable.just(productList)
        }
    }

    /**
     * defer makes the hash reads happen on each subscription rather than once. The two previous
     * hashes it sets are what loadProductMenuIfChanged then checks through hasNewProductListHash
     * and hasNewMethodListHash.
     */
    private fun storeSessionHashesMapper(): Function<in Session, out Publisher<out Session>> {
        return Function { session ->
            Flowable.defer {
                val productListHash = productStorage.getProductHash().blockingFirst()!!
                val methodListHash = productStorage.getMethodListHash().blockingFirst()!!

                session.previousProductListHash = productListHash
                session.previousMethodListHash = methodListHash
                Flowable.just(session)
            }
        }

    }

    /**
     * Emits the response's third component as the ProductList for the rest of the chain.
     */
    private fun extractProductListMapper(): Function<ProductMenuResponse, Publisher<ProductList>> {
        return Function { productMenuResponse ->
            Flowable.just(productMenuResponse.component3())
        }
    }

    /**
     * andThen sequences the two saves before the response is re-emitted. If either save fails, the
     * error ends the stream and the later steps do not run.
     */
    private fun cacheMethodsMapper(): Function<ProductMenuResponse, Publisher<ProductMenuResponse>> {
        return Function { productMenuResponse ->
            val methodList = productMenuResponse.methods
            val methodListHash = productMenuResponse.methodHash

            productStorage.saveMethodList(methodList)
                    .andThen(productStorage.saveMethodListHash(methodListHash))
                    .andThen(Flowable.just(productMenuResponse))
        }
    }

    /**
     * Same ordering as the methods cache: the product hash is saved only after the products
     * themselves are saved.
     */
    private fun cacheProductsMapper(): Function<ProductMenuResponse, Publisher<ProductMenuResponse>> {
        return Function { productMenuResponse ->
            val productList = productMenuResponse.productList
            val productListHash = productMenuResponse.productHash

            productStorage.saveProducts(productList)
                    .andThen(productStorage.saveProductHash(productListHash))
                    .andThen(Flowable.just(productMenuResponse))
        }
    }

    /**
     * Throwing inside the flatMap function turns into onError, which ends the chain before
     * anything is cached.
     */
    private fun requireSuccessMapper(): Function<ProductMenuResponse, Publisher<ProductMenuResponse>> {
        return Function { productMenuResponse ->
            if (!productMenuResponse.isSuccess()) {
                throw ApiResponseException(productMenuResponse)
            }
            Flowable.just(productMenuResponse)
        }
    }

    /**
     * Supplies the retry handler used by retryWhen in loadProductInfo.
     */
    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> {
        return retryPolicyProvider.createRetryHandler()
    }

    override fun addProduct(product: Product): Completable {
        return favouriteStorage.addFavourite(product)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    /**
     * A clone of the product is removed instead of the caller's instance. defer delays both the
     * clone and the removal until subscription.
     */
    override fun removeProduct(product: Product): Completable {
        return Completable.defer {
            val meeProduct = product.clone()
            favouriteStorage.removeFavourite(meeProduct)
        }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    /**
     * Wraps the category's products and sub-categories in a new ProductList on each subscription,
     * then runs the same filters as loadProductList.
     */
    override fun loadProducts(category: Category): Flowable<ProductList> {
        return Flowable.defer { Flowable.just(ProductList(category.products, category.categories)) }
                .flatMap(applyFavouritesMapper())
                .flatMap(applyParametersMapper())
                .flatMap(filterByPrivilegeMapper())
                .flatMap(removeCardProductsMapper())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    override fun loadProductList(): Flowable<ProductList> {

        // publish and autoConnect share one upstream run among all subscribers. It connects on the
        // first subscriber, so later subscribers see only items emitted after they join.
        return getSession()!!
                .flatMap(storeSessionHashesMapper())
                .flatMap(loadProductMenuIfChanged())
                .flatMap(applyFavouritesMapper())
                .flatMap(applyParametersMapper())
                .flatMap(filterByPrivilegeMapper())
                .flatMap(removeCardProductsMapper())
                .publish()
                .autoConnect()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    override fun loadProductInfo(product: Product): Flowable<HomeRoute> {
        val transactionReference = generateRequestReference()

        // retryWhen resubscribes the whole chain, including getSession and the transaction guard.
        // publish and autoConnect share the retried stream among subscribers.
        return getSession()!!
                .flatMap(productExecutionMapper(product, transactionReference))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .compose(WrapperTransactionGuard())
                .retryWhen(retryPolicy())
                .publish()
                .autoConnect()
    }

    override fun loadSession(): Flowable<Session> {
        return getSession()!!
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }
}
