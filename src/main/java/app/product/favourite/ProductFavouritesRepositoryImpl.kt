/*
 * Reads, saves and executes favourite products, running each call's work on one scheduler and
 * delivering results on another. Storage calls go straight to the favourite service. Reading
 * favourites also drops products below the logged-in operator's level. Executing a product takes
 * the current session and builds a confirm request from it. The request then passes through a
 * transaction guard and a retry policy, and one upstream is shared among subscribers.
 */
package app.product.favourite

import app.favourites2.ProductFavouritesRepository
import app.product.ProductApi
import app.session.SessionStorage
import app.nav.HomeRoute
import app.transaction.WrapperTransactionGuard
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.reactivestreams.Publisher as AccountHistoryResult
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.data.storage.auth.dto.Session
import io.reactivex.functions.Function as Mapper
import product.ProductService
import retry.RetryPolicy
import session.SessionRepositoryImpl

class ProductFavouritesRepositoryImpl(
    /**
     * The product API interface
     */
    private val productApi: ProductApi,
    /**
     * The session storage instance
     */
    authStorage: SessionStorage?,
    /**
     * Favourite storage
     */
    private val favouriteStorage: ProductService,
    /**
     * The scheduler to perform work on
     */
    private val subscribeScheduler: Scheduler,
    /**
     * The observer scheduler to use
     */
    private val observeScheduler: Scheduler

) :
    /**
     * The session repository impl
     */
    SessionRepositoryImpl(authStorage), ProductFavouritesRepository {
    /**
     * The retry handler
     */
    private val retryHandler: RetryPolicy = RetryPolicy()


    /**
     * Create a product execution request
     */
    private fun createProductExecution(product: Product, requestReference: String) =
        Mapper { session: Session ->
            productApi.confirmProduct(
                ExecuteProductRequest(
                    session,
                    requestReference,
                    product.method,
                    product.id.toString()
                ),
                ""
            )
        }

    /**
     * Filter products based on privileges
     */
    private val favouriteFilter =
        Mapper { productList: List<Product> ->
            val session = getSession()?.blockingFirst()
            // getSession is waited on synchronously, blocking the thread until a session emits.
            // Without a logged-in operator the list passes through unfiltered.
            val loggedInOperator = session?.loggedInOperator
            if (loggedInOperator != null) {
                val operatorType = loggedInOperator!!.operatorType
                // Example: operator type 2 keeps products of privilege level 2 and up; a null type
                // counts as 1, so only products of level 1 and up are kept.
                val filteredList = productList.filter { product ->
                    product.privilegeLevel >= (operatorType ?: 1)
                }
                Flowable.just(filteredList)
            } else {
                Flowable.just(productList)
            }
        }

    /**
     * Execute the request for the given product
     */
    override fun isFavourite(product: Product): Flowable<HomeRoute>? {
        // The reference is made once per call and captured by the mapper, so every retry resends
        // the same reference.
        val requestReference = generateRequestReference()
        // Returns null when getSession gives null. retryWhen resubscribes everything above it,
        // including the session lookup and the guard. publish with autoConnect starts the request
        // on the first subscriber and shares its results, so later subscribers miss items already
        // sent.
        return getSession()?.flatMap(
            createProductExecution(product, requestReference)
        )
            ?.subscribeOn(subscribeScheduler)
            ?.observeOn(observeScheduler)
            ?.compose(WrapperTransactionGuard())
            ?.retryWhen(retryPolicy())
            ?.publish()
            ?.autoConnect()
    }

    /**
     * Add the selected favourite
     */
    override fun addFavourite(product: Product): Completable {
        // The add, remove and save calls share one shape: the service's completable, subscribed on
        // the work scheduler and observed on the delivery scheduler.
        return favouriteStorage.addFavourite(product)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    /**
     * Remove the selected favourite
     */
    override fun removeFavourite(product: Product): Completable {
        return favouriteStorage.removeFavourite(product)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    /**
     * Save the new favourite list
     */
    override fun saveFavourites(favourites: List<Product>?): Completable {
        return favouriteStorage.saveFavourites(favourites)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    /**
     * Get a list of favourite products
     */
    override fun getFavourites(): Flowable<List<Product>> {
        // Every list emitted by storage is filtered by privilege before delivery, so each new list
        // re-runs the filter and its session lookup.
        return favouriteStorage.getFavourites()
            .flatMap(favouriteFilter)
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    /**
     * The retry policy for the API
     */
    fun retryPolicy(): Mapper<Flowable<Throwable>, AccountHistoryResult<*>> = retryHandler.createRetryHandler()

}
