/*
 * Product screen data is supplied as Flowables subscribed and observed on injected schedulers: a
 * product's input parameters, access flags derived from the logged-in operator's type, and a price
 * request. The price request executes the product through the API with the session. It records the
 * outcome, error text and retry count in one transaction log, passes through a transaction guard,
 * retries per the retry policy, and shares one upstream subscription.
 */
package app.productview

import app.privilege.PrivilegeLevel
import app.product.ProductApi
import app.product.dynamic.DynamicProductRepository
import app.session.SessionStorage
import app.settings.SessionSettingsRepository
import app.settings2.SettingsStore
import app.transaction.WrapperTransactionGuard
import app.nav.HomeRoute as RootAction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as Mapper
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.product.model.request.ExecuteProductRequest
import net.galvalia.phoenix.ui.main.dynamic.model.input.DynamicValue
import net.galvalia.phoenix.ui.main.product.details.model.dto.DynamicInputParams
import org.reactivestreams.Publisher as AccountHistoryResult
import retry.RetryPolicy as RetryFactory
import transactionlog.TransactionLogger
import transactionlog.TransactionStatus

class ProductViewModel(
        private val productApi: ProductApi,
        authStorage: SessionStorage,
        deviceStatusStorage: SettingsStore,
        subscribeScheduler: Scheduler,
        observeScheduler: Scheduler) :
        SessionSettingsRepository(authStorage, deviceStatusStorage, subscribeScheduler, observeScheduler),
        DynamicProductRepository {

    /**
     * Kept here, and assigned in init, because the constructor parameters are otherwise only
     * handed to the superclass.
     */
    private val subscribeScheduler: Scheduler

    private val observeScheduler: Scheduler

    private val retryFactory: RetryFactory = RetryFactory()

    init {
        this.subscribeScheduler = subscribeScheduler
        this.observeScheduler = observeScheduler
    }

    override fun loadDynamicInputParams(product: Product?): Flowable<List<DynamicInputParams?>> {

        // A null product or null parameters both produce an empty list, so subscribers always
        // receive one item.
        return Flowable.just(product?.takeIf { it.parameters != null }?.parameters ?: ArrayList<DynamicInputParams?>())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)

    }

    override fun loadOptions(product: Product?): Flowable<ProductConfig> {

        var reportViewConfig = ProductConfig()

        // Blocks on the session; if any step up to the Int operator type is null, the default
        // config with both flags false is returned.
        return getSession()?.blockingFirst()?.loggedInOperator?.operatorType?.toInt()?.let { userPrivilege ->

            product?.apply {
                // A smaller or equal operator type passes. Type 1 with product level 2 is allowed,
                // while type 2 with level 1 is not.
                reportViewConfig.isAllowedToViewProduct = (userPrivilege <= product.privilegeLevel)
            }

            reportViewConfig.isReportViewerLoggedIn = userPrivilege == PrivilegeLevel.REPORT_VIEWER.id

            return Flowable.just(reportViewConfig)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)

        } ?: Flowable
                .just(ProductConfig())
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    /**
     * retryWhen sits below the logging operators, so each retry resubscribes the whole chain and
     * re-runs the session and execute steps. publish with autoConnect starts it at the first
     * subscriber and shares it with later ones.
     */
    override fun loadPriceInfo(product: Product, parameters: Map<String, DynamicValue>): Flowable<RootAction>? {

        // The request reference and log model are created once per call and reused by every retry,
        // which overwrites the log's fields.
        val requestRef = generateRequestReference()

        val txLogModel = TransactionLogger.createTransactionLog(requestRef, "executeProduct")

        // Starts at -1 so the first request records retryCount 0; each later request, including
        // those after a retry resubscribes, adds one.
        var count = -1

        return getSession()?.flatMap(Mapper {
            txLogModel.accountNumber = it.accountNumber
            productApi.executeProduct(ExecuteProductRequest(it, requestRef, product.method, product.id.toString()), HashMap(parameters))
        })
                ?.subscribeOn(subscribeScheduler)
                ?.observeOn(observeScheduler)
                ?.doOnError(Consumer<Throwable> { txLogModel.extraMessage = it.message; txLogModel.status = TransactionStatus.FAIL })
                ?.doOnRequest {
                    txLogModel.retryCount = ++count
                }
                ?.doOnComplete {
                    TransactionLogger.logTransactionIfNeeded(txLogModel)
                }
                ?.doOnNext(Consumer { txLogModel.status = TransactionStatus.SUCCESS })
                ?.compose(WrapperTransactionGuard())
                ?.doFinally { TransactionLogger.logTransactionIfNeeded(txLogModel) }
                ?.retryWhen(retryPolicy())
                ?.publish()
                ?.autoConnect()
    }

    /**
     * Delegates to the retry factory's handler, which retryWhen feeds with the error stream.
     */
    fun retryPolicy(): Mapper<Flowable<Throwable>, AccountHistoryResult<*>> =
            retryFactory.createRetryHandler()
}
