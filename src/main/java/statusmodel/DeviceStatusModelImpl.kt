package statusmodel

import app.session.SessionStorage
import app.settings.SessionSettingsRepository
import app.settings2.SettingsStore
import app.transaction.WrapperTransactionGuard
import io.reactivex.Scheduler
import io.reactivex.Single
import net.galvalia.phoenix.data.remote.main.product.dto.Product
import net.galvalia.phoenix.data.remote.main.submit.model.SubmitDataRequest
import response.DefaultResponseMap
import submit.SubmitModel
import submit.SubmitRepository

/**
 * The submit screen's model: the dynamic-input values of the settings repository plus sending the
 * scanned data for the current session. A response the server marks as failed arrives as an error.
 */
class DeviceStatusModelImpl(
    authStorage: SessionStorage,
    deviceStatusStorage: SettingsStore,
    private val submitApi: SubmitRepository,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionSettingsRepository(authStorage, deviceStatusStorage, subscribeScheduler, observeScheduler), SubmitModel {

    override fun submit(product: Product, dataReferenceNumber: String, data: String): Single<DefaultResponseMap?>? =
        getSession()?.flatMap { session ->
            submitApi.submitData(
                SubmitDataRequest(session, generateRequestReference(), product.id.toString(), dataReferenceNumber, data))
        }
            ?.subscribeOn(subscribeScheduler)
            ?.observeOn(observeScheduler)
            ?.compose(WrapperTransactionGuard())
            ?.map<DefaultResponseMap?> { it }
            ?.firstOrError()
}
