/*
 * Logs a device in and keeps the local session in step with it. The repository implements
 * LoginRepository on top of the remote auth API, session storage, settings storage and operator
 * storage. A login call sends device details to the API and checks the response. It then writes
 * the session, account, username, operators and credentials in a fixed order before emitting the
 * response. Logout clears the stored session, and push registration gets a token and sends it to
 * the server and to Freshchat.
 */
package app.auth

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.constants.AppType
import app.core.AppConfig
import app.core.SessionHelper
import app.errors.AppError
import app.errors.ErrorLogger
import app.login.LoginRepository
import app.notifications.PushTokenUpdater
import app.session.SessionStorage
import app.settings2.SettingsStore
import app.transaction.ResponseTransactionGuard
import app.util.DateFormatUtil
import appstore.AppStoreConfig
import auth.AuthApi
import app.constants2.NetworkType
import base.reference.ReferenceBase
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galvalia.kazangfilelogger.Klog
import device.info.PermissionDeviceInfo
import operator.storage.OperatorStorage
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Scheduler
import me.pushy.sdk.Pushy
import org.reactivestreams.Publisher
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.common.exception.UnauthorizedException
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import net.galvalia.phoenix.data.remote.auth.model.login.ClientInfo
import net.galvalia.phoenix.data.remote.main.operator.dto.Operator
import net.galvalia.phoenix.data.storage.auth.dto.Session
import io.reactivex.functions.Function
import retry.RetryPolicy
import security.PasswordHasher

/**
 * Most public methods apply subscribeScheduler and then observeScheduler to their streams.
 * isAutoLogoutEnabled, setMagCardEnabled and setZalroFenEnabled return storage results directly.
 */
class AuthRepositoryImpl(
    private val applicationContext: Context,
    private val authApi: AuthApi,
    private val authStorage: SessionStorage,
    private val deviceStorage: SettingsStore,
    private val operatorStorage: OperatorStorage,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler): ReferenceBase(), LoginRepository {

    /**
     * Helpers that take the repository as an argument and build the login, logout and push streams
     * that the public methods use.
     */
    companion object {
        /**
         * Copies the stored list into a new ArrayList so the element type matches the
         * Flowable<ArrayList<Operator>> the interface returns.
         */
        private fun toObservableList(list: List<Operator>):Publisher<ArrayList<Operator>> {
           return  Flowable.just(ArrayList(list))
        }

        private fun performLogin(
            repository: AuthRepositoryImpl,
            login: Login,
            operator: Operator
        ):Publisher<LoginResponse> {
            val deviceInfo = PermissionDeviceInfo.instance
            // Read up front because the GALVALIA_TOUCH_SIDES branch below replaces serialNumber
            // with this value.
            val deviceSerialNumber = deviceInfo.getSerialNumber(repository.applicationContext)
            // Outside app-store builds this field gets getDeviceId; app-store builds send the
            // literal "Not Available".
            login.serialNumber =
                if (!AppConfig.isAppStore()) deviceInfo.getDeviceId(repository.applicationContext) else "Not Available"
            var channel = AppStoreConfig.getChannelType().value
            if ("production".equals("QA", ignoreCase = true)) {
                channel = AppConfig.getPlatformName()
            }
            // The comparison ignores case, so "kaztouchsides" also matches, and it overrides the
            // serialNumber set just above.
            if ((AppType.GALVALIA_TOUCH_SIDES.value.equals(
                    channel,
                    ignoreCase = true
                ))
            ) {
                login.serialNumber = deviceSerialNumber
            }
            // Stamps each attempt when it is built. A retry runs this method again and sends a
            // fresh timestamp.
            login.timestamp = DateFormatUtil.formatCurrentDate("yyyy-MM-dd HH:mm:ss")
            login.channel = channel
            Klog.logEvent("LoginTest-Started")
            // The operator and login objects travel with the response into handleLoginResponse,
            // which needs them to fill the session.
            return repository.authApi.login(login).flatMap { loginResponse: LoginResponse ->
                handleLoginResponse(
                    repository,
                    operator,
                    login,
                    loginResponse
                )
            }
        }

        private fun handleLoginResponse(
            repository: AuthRepositoryImpl,
            operator: Operator,
            login: Login,
            loginResponse: LoginResponse
        ): Publisher<LoginResponse> {
            // A failed response becomes an error here. UnauthorizedException is chosen when
            // isUnauthorized is set, otherwise ApiResponseException. The error then reaches
            // retryWhen in login.
            if (!loginResponse.isSuccess()) {
                if (loginResponse.isUnauthorized) {
                    throw UnauthorizedException(loginResponse)
                }
                throw ApiResponseException(loginResponse)
            }
            repository.setCrashlyticsUser(loginResponse.clientInfo)
            val session = loginResponse.sessionData
            if (session.localeInfo != null) {
                AppConfig.appKey = session.localeInfo.currencyInfo.code
            }
            // With a named operator, the privilege level is looked up by username and replaces
            // operatorType only when one is found. Without one, the session is marked as having
            // the default operator logged in.
            if (operator != Operator.EMPTY) {
                val privilegeLevel =
                    SessionHelper.findPrivilegeLevel(operator.username, loginResponse.privileges)
                if (privilegeLevel != null) {
                    operator.operatorType = privilegeLevel
                }
                session.loggedInOperator = operator
            } else {
                session.isDefaultOperatorLoggedIn = true
            }
            // A successful response must carry clientInfo and privileges, or the non-null
            // assertions throw.
            val clientInfo = loginResponse.clientInfo!!

            // The writes run in sequence, and each starts only after the previous one completes.
            // The response is emitted only after all of them succeed, so subscribers never see a
            // response whose session was not saved.
            return repository.authStorage.setSession(session)
                .andThen(repository.authStorage.setAccountNumber(clientInfo.accountNumber.orEmpty()))
                .andThen(repository.authStorage.setUsername(login.username))
                .andThen(repository.operatorStorage.saveOperators(loginResponse.operators, loginResponse.privileges!!))
                .andThen(repository.authStorage.saveCredentials(repository.applicationContext, login.password, clientInfo.accountNumber.orEmpty()))
                .andThen(Completable.defer { registerOperator(operator, repository) })
                .andThen(Flowable.just(loginResponse))
        }

        private fun registerOperator(operator: Operator, repository: AuthRepositoryImpl): CompletableSource{
            Klog.logEvent("LoginTest-Finished")
            // With the default operator nothing extra is saved and the step completes at once.
            if (operator != Operator.EMPTY) {
                val hashedPassword = PasswordHasher.hashPassword(operator.password)
                return repository.operatorStorage.saveOperator(operator, hashedPassword)
            }
            return Completable.complete()
        }

        /**
         * Keeps the stored session object but drops its uuid, its operator and the
         * default-operator flag, then writes it back.
         */
        private fun clearSession(repository: AuthRepositoryImpl, session:Session): CompletableSource {
            session.clearSessionUuid()
            session.loggedInOperator = null
            session.isDefaultOperatorLoggedIn = false
            return repository.authStorage.setSession(session)
        }

        private fun registerPushToken(repository: AuthRepositoryImpl): String {
            return repository.registerForPush()
        }
    }

    /**
     * A single factory held by this repository. retryPolicy() asks it for a new handler on each
     * call.
     */
    private val retryPolicyFactory = RetryPolicy()

    override fun getChannel(): Flowable<String> =
        authStorage.getChannel().subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    /**
     * Reads the current session and clears it. If getSession emits nothing, nothing is written.
     */
    override fun logout(): Completable = authStorage.getSession()
        .flatMapCompletable { session -> clearSession(this, session) }
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)

    override fun getOperators(username: String): Flowable<ArrayList<Operator>> =
        operatorStorage.getOperators(username)
            .flatMap { list -> toObservableList(list) }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

    override fun getPushToken(): Flowable<String> {
        Log.d("Pushy", "Starting registration")
        // fromCallable delays the blocking registration until subscription, so it runs on
        // subscribeScheduler.
        return Flowable.fromCallable { registerPushToken(this) }.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    }

    override fun setMagCardEnabled(isMagCardEnabled: Boolean): Completable =
        authStorage.setMagCardEnabled(isMagCardEnabled)

    override fun login(login: Login): Flowable<LoginResponse> {
        // A non-empty operator name builds an Operator from the login's name and password.
        // Otherwise Operator.EMPTY marks a default-operator login.
        val operator = if (!TextUtils.isEmpty(login.operator)) {
            Operator(login.operator, null, login.password, "")
        } else {
            Operator.EMPTY
        }
        // defer rebuilds the request on every subscription, which is what lets retryWhen send a
        // new attempt. A response that reports a transaction in progress is turned into an error,
        // which is then retried. publish().autoConnect() connects when the first subscriber
        // arrives and shares that one request with subscribers present then.
        return Flowable.defer { performLogin(this, login, operator) }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .compose(ResponseTransactionGuard<LoginResponse>())
            .retryWhen(retryPolicy())
            .publish()
            .autoConnect()
    }

    override fun setZalroFenEnabled(isZalroFenEnabled: Boolean):Completable =
        authStorage.setZalroFenEnabled(isZalroFenEnabled)

    override fun getUsernames(): Flowable<ArrayList<String>> = authStorage.getUsernameList().subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    override fun getNetworkType(): Flowable<NetworkType> =
        Flowable.just(PermissionDeviceInfo.instance.getNetworkDetails(applicationContext)).subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    override fun getSubDomain(): Flowable<String>  = authStorage.getSubDomain().subscribeOn(subscribeScheduler).observeOn(observeScheduler)

    override fun isAutoLogoutEnabled(): Flowable<Boolean> = deviceStorage.isAutoLogoutEnabled()

    /**
     * Each call returns a new handler from the shared factory, so every login() stream gets its
     * own handler.
     */
    fun retryPolicy(): Function<Flowable<Throwable>, Publisher<*>> = retryPolicyFactory.createRetryHandler()

    private fun registerForPush() : String {
        // The method returns "" when Pushy.register throws. It returns the token it already
        // obtained when a later step throws. In both cases the error is only logged.
        var token = ""
        try {
            // Generate a push notification token for this device
            token = Pushy.register(applicationContext)
            Log.d("Pushy", "Successfully registered device with token $token - sending to server...")
            PushTokenUpdater.updateToken(
                authApi,
                authStorage.getLastAccountNumber().blockingFirst(),
                token
            )
            Freshchat.getInstance(applicationContext).setPushRegistrationToken(token)
        } catch (e: Exception) {
            ErrorLogger
                .logError(AppError.GenericError(Throwable("Failed to register device for push notifications", e)))
        }
        return token
    }

    private fun setCrashlyticsUser(info: ClientInfo?) {
        if (info != null && !TextUtils.isEmpty(info.accountNumber)) {
            // For example, account "12345" and serial "ABC" give the user id "12345_ABC". With no
            // account number, no user id is set.
            val userSerial = info.accountNumber + "_" + PermissionDeviceInfo.instance.getSerialNumber(applicationContext)
            FirebaseCrashlytics.getInstance().setUserId(userSerial)
        }

    }

}
