/*
 * Logs in an operator, trying an offline check against stored operators first and falling back to
 * the remote auth API. `loginOperator` loads the stored operators and routes each emission. When a
 * stored match with a password exists and a session is present, `verifyOperatorPassword` compares
 * hashes and builds a local response. Otherwise `loginRemote` builds a `Login` from the stored
 * username, the operator and device data. `handleRemoteResponse` rejects failed replies, attaches
 * the operator and its privilege level to the session, and writes session, account number,
 * operators, the hashed operator password and credentials in order. The whole chain is retried,
 * shared and run on the injected schedulers.
 */
package app.auth.login

import android.content.Context
import android.text.TextUtils
import app.core.AppConfig
import app.core.SessionHelper
import app.session.SessionStorage
import operator.storage.OperatorStorage
import device.info.PermissionDeviceInfo
import io.reactivex.Flowable
import io.reactivex.Scheduler
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.storage.auth.dto.Session
import retry.RetryPolicy
import security.PasswordHasher
import session.SessionRepositoryImpl
import appstore.AppStoreConfig
import auth.AuthApi
import app.constants.AppType
import app.util.DateFormatUtil
import app.login5.OperatorLoginService
import io.reactivex.functions.Function as Mapper
import org.reactivestreams.Publisher as AccountHistoryResult

class OperatorLoginRepositoryImpl(
    private val appContext: Context,
    private val authStorage: SessionStorage,
    private val operatorStorage: OperatorStorage,
    private val authApi: AuthApi,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SessionRepositoryImpl(authStorage), OperatorLoginService {

    companion object

    // Local instance of RetryPolicy
    private val retryHelper = RetryPolicy()

    override fun loginOperator(operator: Operator): Flowable<LoginResponse> {

        return operatorStorage.getOperators()
            .flatMap { operators ->
                // Retrieve the current session once
                val session = getSession()
                // This blocks for the first session emission and yields null when `getSession`
                // returns no source, which forces the remote path.
                val currentSession = if (session != null) session.blockingFirst() else null

                // Prefer local operator if it exists and has a non-empty password
                val localOperator = operators.takeIf { it.contains(operator) }?.get(
                    operators.indexOf(operator)
                )

                // A stored operator without a password cannot be checked locally, so it falls
                // through to the remote login.
                if (localOperator != null && !TextUtils.isEmpty(localOperator.password)) {
                    // Local operator found → verify password
                    return@flatMap if (currentSession != null) {
                        verifyOperatorPassword(operator, localOperator, currentSession)
                    } else {
                        loginRemote(operator)
                    }
                }

                // No usable local operator → perform remote login
                loginRemote(operator)
            }
            .retryWhen(retryPolicy())
            .publish()
            .autoConnect()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    /**
     * Each call builds a new handler from this instance's single `RetryPolicy`.
     */
    fun retryPolicy(): Mapper<Flowable<Throwable>, AccountHistoryResult<*>> {
        return retryHelper.createRetryHandler()
    }

    // -------------------------
    // Support Methods
    // -------------------------

    private fun verifyOperatorPassword(
        operator: Operator,
        localOperator: Operator,
        session: Session
    ): Flowable<LoginResponse> {

        // The entered password is checked against the stored value held by the local operator.
        val result = PasswordHasher.verifyPassword(
            operator.password,
            localOperator.password
        )

        // A failed check is emitted as a normal response carrying a failure code and message, not
        // as an error, so `retryWhen` does not resubscribe on a wrong password.
        val loginResponse = LoginResponse().apply {
            if (result) {
                responseCode = "0"
            } else {
                responseCode = "1234"
                responseMessage = "Invalid username or password"
            }
        }

        if (loginResponse.isSuccess()) {
            session.loggedInOperator = localOperator
            // The session is saved with the stored operator before the response is emitted; this
            // is skipped when `setSession` returns null.
            setSession(session)?.blockingAwait()
        }

        return Flowable.just(loginResponse)
    }

    private fun loginRemote(operator: Operator): Flowable<LoginResponse> {

        val login = Login()

        // This blocks until the first stored username arrives and falls back to an empty string
        // when no source exists.
        login.username = authStorage.getLastUsername()?.blockingFirst() ?: "" // the account username
        login.operator = operator.username
        login.password = operator.password
        login.clientVersion = AppConfig.getVersionName()

        val deviceInfo = PermissionDeviceInfo.instance
        login.clientDeviceName = deviceInfo.getDeviceDescription()
        login.clientDeviceSerial = deviceInfo.getDeviceSerial(appContext)
        login.clientOsVersion = deviceInfo.getOsVersion()

        val deviceSerial = deviceInfo.getDeviceSerial(appContext)
        // App-store builds send "Not Available" in place of the hardware serial number.
        val serialNum =
            if (!AppConfig.isAppStore()) deviceInfo.getSerialNumber(appContext) else "Not Available"

        login.serialNumber = serialNum

        val storeConfig = AppStoreConfig
        // For the touch-sides app type, the device serial replaces the serial number set above;
        // the enum constant is compared by identity.
        if (storeConfig.getAppType() === AppType.GALVALIA_TOUCH_SIDES) {
            login.serialNumber = deviceSerial
        }

        login.timestamp = DateFormatUtil.formatCurrentDate(
            "yyyy-MM-dd HH:mm:ss"
        )

        // The channel here is always the app type's value, with no override.
        login.channel = storeConfig.getAppType().value

        return authApi.login(login).flatMap { response ->
            handleRemoteResponse(operator, this, login, response)
        }
    }

    private fun handleRemoteResponse(
        operator: Operator,
        repo: OperatorLoginRepositoryImpl,
        login: Login,
        loginResponse: LoginResponse
    ): AccountHistoryResult<LoginResponse> {

        if (!loginResponse.isSuccess()) {
            // The thrown exception becomes an error in the outer chain and reaches `retryWhen`
            // there.
            throw ApiResponseException(loginResponse)
        }

        val session = loginResponse.sessionData
        session.loggedInOperator = operator

        // The hash is computed for every operator, and the save chain stores it without checking
        // for `Operator.EMPTY`.
        val operatorHashedPassword =
            PasswordHasher.hashPassword(operator.password)

        val clientInfo = loginResponse.clientInfo
        // A missing client info yields an empty account number.
        val accountNumber = if (clientInfo != null) clientInfo.accountNumber else ""

        if (operator != Operator.EMPTY) {
            // When a privilege level is found for the operator's username, it becomes the operator
            // type; otherwise the existing type is kept.
            SessionHelper.findPrivilegeLevel(operator.username, loginResponse.privileges)
                ?.let { operator.operatorType = it }

            session.loggedInOperator = operator
        }

        // Sequential save using c()
        val saveFlow = repo.authStorage.setSession(session)
            .andThen(repo.authStorage.setAccountNumber(accountNumber.orEmpty()))
            .andThen(repo.authStorage.setLastOperator(login.username))
            .andThen(
                repo.operatorStorage.saveOperators(
                    loginResponse.operators, loginResponse.privileges
                        ?: emptyList()
                )
            )
            .andThen(repo.operatorStorage.saveOperatorPassword(operator, operatorHashedPassword))
            .andThen(repo.authStorage.saveCredentials(
                repo.appContext,
                login.password,
                loginResponse.clientInfo?.accountNumber.orEmpty()
            ))
            .andThen(Flowable.just(loginResponse))

        return saveFlow
    }
}
