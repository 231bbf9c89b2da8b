/*
 * Performs an account login against the remote auth API and persists what the server returns.
 * `login` derives an operator from the request, and `performLogin` wraps the deferred
 * prepare-and-send chain with schedulers, a `ResponseTransactionGuard`, retry handling and a
 * shared connection. `prepareAndSendLogin` fills the `Login` with username, serial, channel and
 * timestamp, and `handleLoginResponse` runs on each reply. Failed replies become
 * `ApiResponseException` errors that reach the retry handler. Successful replies are stored in
 * strict sequence: session, account number, operators, credentials and operator hash. The response
 * is emitted only after every write completes.
 */
package app.auth.login

import android.content.Context
import android.text.TextUtils
import app.constants.AppType
import app.core.AppConfig
import app.session.SessionStorage
import app.transaction.ResponseTransactionGuard
import app.util.DateFormatUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import device.info.PermissionDeviceInfo
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.auth.model.login.ClientInfo
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import retry.RetryPolicy
import security.PasswordHasher
import session.SessionRepositoryImpl
import appstore.AppStoreConfig
import auth.AuthApi
import operator.storage.OperatorStorage
import app.login5.LoginService
import io.reactivex.functions.Function as Mapper
import org.reactivestreams.Publisher as AccountHistoryResult

class LoginRepositoryImpl(
    private val appContext: Context,
    private val authStorage: SessionStorage,
    private val operatorStorage: OperatorStorage,
    private val authApi: AuthApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), LoginService {

    companion object

    // Local instance of RetryPolicy
    private val retryHelper = RetryPolicy()

    // -------------------------
    // PRIMARY LOGIN
    // -------------------------
    private fun performLogin(
        login: Login,
        operator: Operator
    ): Flowable<LoginResponse> {

        // Deferring means the device lookup, the blocking username read and the timestamp are
        // redone on every subscription, so each retry sends a fresh timestamp.
        // `publish().autoConnect()` starts one upstream login on the first subscriber and shares
        // its result with later subscribers.
        return Flowable.defer {
            prepareAndSendLogin(this, login, operator)
        }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .compose(ResponseTransactionGuard())
            .retryWhen(retryPolicy())
            .publish()
            .autoConnect()
    }

    // -------------------------
    // SUPPORT METHODS
    // -------------------------

    private fun saveOperatorCredentials(operator: Operator, repo: LoginRepositoryImpl): CompletableSource {
        // `Operator.EMPTY` means the login named no operator, so nothing is stored and the chain
        // simply continues.
        return if (operator != Operator.EMPTY) {
            val passwordHashValue = PasswordHasher.hashPassword(operator.password)
            repo.operatorStorage.saveOperatorPassword(operator, passwordHashValue)
        } else {
            Completable.complete()
        }
    }

    private fun setCrashlyticsUser(clientInfo: ClientInfo?) {
        // No user id is set when client info is missing or has an empty account number.
        if (clientInfo != null && !TextUtils.isEmpty(clientInfo.accountNumber)) {
            // The account number and device serial are joined with an underscore, e.g. account
            // "1001" and serial "ABC" give "1001_ABC".
            val as_machineNumber =
                clientInfo.accountNumber + "_" + PermissionDeviceInfo.instance.getDeviceSerial(appContext)
            FirebaseCrashlytics.getInstance().setUserId(as_machineNumber)
        }
    }

    // -------------------------
    // PUBLIC API
    // -------------------------
    override fun login(login: Login): Flowable<LoginResponse> {
        return performLogin(
            login,
            if (!TextUtils.isEmpty(login.operator)) {
                Operator(login.operator, null, login.password, "")
            } else {
                Operator.EMPTY
            }
        )
    }

    fun retryPolicy(): Mapper<Flowable<Throwable>, AccountHistoryResult<*>> {
        // Each call builds a new handler from the single `RetryPolicy` held by this instance.
        return retryHelper.createRetryHandler()
    }

    // -------------------------
    // Shared prepare/send phase
    // -------------------------
    private fun prepareAndSendLogin(
        repo: LoginRepositoryImpl,
        login: Login,
        operator: Operator
    ): AccountHistoryResult<LoginResponse> {

        val deviceInfo = PermissionDeviceInfo.instance
        val deviceSerial = deviceInfo.getDeviceSerial(repo.appContext)
        val serialNum =
            if (!AppConfig.isAppStore()) deviceInfo.getSerialNumber(repo.appContext) else "Not Available"

        // This blocks the subscribing thread until the first stored username arrives, and falls
        // back to an empty string when no source is returned.
        login.username = repo.authStorage.getLastUsername()?.blockingFirst() ?: "" // the account username
        login.serialNumber = serialNum

        var channel = AppStoreConfig.getAppType().value
        // Channel override for the QA build type
        if ("production".equals("QA", ignoreCase = true)) {
            channel = AppConfig.getPlatformName()
        }
        // For the touch-sides channel, the device serial replaces the serial number set just
        // above.
        if (channel.equals(AppType.GALVALIA_TOUCH_SIDES.value, ignoreCase = true)) {
            login.serialNumber = deviceSerial
        }

        login.timestamp = DateFormatUtil.formatCurrentDate(
            "yyyy-MM-dd HH:mm:ss"
        )
        login.channel = channel

        // Each API reply is turned into the save chain, whose single emission is the original
        // response.
        return repo.authApi.login(login).flatMap { response ->
            handleLoginResponse(repo, operator, login, response)
        }
    }

    private fun handleLoginResponse(
        repo: LoginRepositoryImpl,
        operator: Operator,
        login: Login,
        loginResponse: LoginResponse
    ): AccountHistoryResult<LoginResponse> {

        // Throwing inside `flatMap` turns into an error signal, which `retryWhen` then sees.
        if (!loginResponse.isSuccess()) {
            throw ApiResponseException(loginResponse)
        }

        repo.setCrashlyticsUser(loginResponse.clientInfo)

        val session = loginResponse.sessionData
        if (session.localeInfo != null) {
            // The app key becomes the session currency code only when locale info is present;
            // otherwise it keeps its previous value.
            AppConfig.appKey = session.localeInfo.currencyInfo.code
        }

        // The session is changed before `setSession` runs, so the stored copy carries either the
        // named operator or the default-operator flag.
        if (operator != Operator.EMPTY) {
            session.loggedInOperator = operator
        } else {
            session.isDefaultOperatorLoggedIn = true
        }

        // Sequential save using c()
        return repo.authStorage.setSession(session)
            .andThen(repo.authStorage.setAccountNumber(loginResponse.clientInfo?.accountNumber.orEmpty()))
            .andThen(repo.authStorage.setLastOperator(login.username))
            .andThen(
                repo.operatorStorage.saveOperators(
                    loginResponse.operators, loginResponse.privileges
                        ?: emptyList()
                )
            )
            .andThen(repo.authStorage.setLastOperator(login.operator))
            .andThen(repo.authStorage.saveCredentials(
                repo.appContext,
                login.password,
                loginResponse.clientInfo?.accountNumber.orEmpty()
            ))
            .andThen(Completable.defer { saveOperatorCredentials(operator, repo) })
            .andThen(Flowable.just(loginResponse))
    }
}
