/*
 * Runs the login screen's presenter: it reads settings, operators and network codes from the
 * repository and pushes the results to the attached view. A login call is stored as a cached extra
 * before it is subscribed, so attachView can subscribe to it again through resumePendingLogin. On
 * success, a firmware upgrade response outside app-store builds leads to a prompt, then an APK
 * file is prepared in filesDir and downloaded. Every subscription is passed to addDisposable, and
 * each callback first checks isViewAttached before touching the view.
 */
package app.login2

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.constants2.ApkName
import app.constants2.CacheKey
import app.constants2.NetworkType
import app.core.AppConfig
import app.core.ReceiptCodeStore
import app.login.LoginPresenter
import app.login.LoginRepository
import app.login.LoginView
import app.storage.ApkFileFilter
import app.validation.ValidatedView
import auth3.LogoutHelper
import download.FileDownloader
import io.reactivex.Flowable
import net.galvalia.phoenix.common.exception.ApiResponseException
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import java.io.File
import presenter.isViewAttached

internal class LoginPresenterImpl(
    private val context: Context,
    private val loginModel: LoginRepository,
    private val fileDownloader: FileDownloader
) : ValidatedView<LoginView, LoginRepository>(loginModel), LoginPresenter {
    /**
     * Receipt code read at the start of login, kept so the same code can be removed once the
     * request ends.
     */
    private var previousConfirmationNumber: String? = null

    override fun attachView(view: LoginView?) {
        super.attachView(view)
        // Runs after super.attachView so that view is set before a kept login request is
        // subscribed again.
        resumePendingLogin()
    }

    override fun applyChannel() {
        addDisposable(
            loginModel.getChannel()
                ?.subscribe({ AppConfig.applyVariant(it) }) { onError(it) }
        )
    }

    override fun login(login: Login) {
        if (isViewAttached) {
            // A missing receipt code is sent as an empty string in the request.
            previousConfirmationNumber = ReceiptCodeStore.getFirstReceiptCode(view!!.activity)
            login.previousConfirmationNumber = previousConfirmationNumber ?: ""
            val loginApiCall = loginModel.login(login)
                .doOnSubscribe { if (isViewAttached) view!!.showProgress() }
                .doOnTerminate {
                    if (isViewAttached) {
                        view!!.hideProgress()
                        // Drops the cached request once it finishes either way, so the next attach
                        // does not subscribe to it again.
                        clearLoginRequest()
                    }
                }

            // Stored before subscribing: if the call ended during subscribe, doOnTerminate would
            // clear the entry first, and storing it afterwards would leave a finished request
            // behind.
            performLogin(loginApiCall)
            subscribeLogin(loginApiCall)
        }
    }

    override fun registerForPush() {
        addDisposable(
            loginModel.getPushToken()
                .doOnSubscribe { if (isViewAttached) view!!.showProgress() }
                ?.doOnTerminate { if (isViewAttached) view!!.hideProgress() }
                ?.subscribe({ if (isViewAttached && it != null) view!!.onPushTokenRegistered(it) }) { onError(it) }
        )
    }

    /**
     * Expression body, so this returns whatever addDisposable returns; NetworkType.NONE shows the
     * unavailable message instead of a code.
     */
    override fun showSimRechargeCode() = addDisposable(loginModel.getNetworkType().subscribe({
        if (isViewAttached) {
            if (it != NetworkType.NONE) view!!.showSimRechargeCode(it.simRechargeCode)
            else view!!.showSimCodeUnavailable()
        }
    }) { onError(it) })

    override fun copySimBalanceCode() {
        addDisposable(
            loginModel.getNetworkType().subscribe({
                if (isViewAttached) {
                    if (it != NetworkType.NONE) view!!.copyToClipboard(it.simBalanceCode)
                    else view!!.showSimCodeUnavailable()
                }
            }) { onError(it) }
        )
    }

    override fun copySimNumberCode() {
        addDisposable(
            loginModel.getNetworkType().subscribe({
                if (isViewAttached) {
                    if (it != NetworkType.NONE) view!!.copyToClipboard(it.simNumberCode)
                    else view!!.showSimCodeUnavailable()
                }
            }) { onError(it) })
    }

    override fun applyAutoLogoutSetting() {
        // Blocks the calling thread until the first value arrives; a null value counts as disabled
        // because of the == true check.
        LogoutHelper.setEnabled(loginModel.isAutoLogoutEnabled().blockingFirst() == true)
    }

    override fun loadOperators(username: String) {
        addDisposable(
            loginModel.getOperators(username)
                .subscribe({ if (isViewAttached) view!!.onOperatorsLoaded(it) }) { onError(it) }
        )
    }

    override fun loadUsernames() {
        addDisposable(
            loginModel.getUsernames().subscribe({ operators ->
                if (isViewAttached && operators?.isNotEmpty() == true) {
                    view!!.onUsernamesLoaded(operators)
                }
            }) { onError(it) })
    }

    override fun setMagCardEnabled(enabled: Boolean) {
        addDisposable(
            loginModel.setMagCardEnabled(enabled).subscribe({}) { onError(it) }
        )
    }

    override fun setZalroFenEnabled(enabled: Boolean) {
        addDisposable(loginModel.setZalroFenEnabled(enabled).subscribe({}) { onError(it) })
    }

    override fun applySubDomain() {
        addDisposable(
            loginModel.getSubDomain().subscribe({ subDomain -> AppConfig.setSubDomain(subDomain) }) { onError(it) }
        )
    }

    fun subscribeLogin(loginApiCall: Flowable<LoginResponse>) {
        addDisposable(
            loginApiCall.subscribe({ loginResponse ->
                if (isViewAttached) {
                    // Also cleared here, because the view is reset and the flow moves on before
                    // doOnTerminate runs.
                    clearLoginRequest()
                    view!!.clearForm()
                    view!!.clearErrors()
                    installDownloadedApk()

                    // The firmware prompt is skipped in app-store builds, even when the response
                    // asks for an upgrade.
                    if (!AppConfig.isAppStore() && loginResponse.isFirmwareUpgrade) {
                        showFirmwareUpdate(loginResponse)
                    } else {
                        view!!.navigateToMain()
                    }
                }
            }) { e ->
                if (e is ApiResponseException) {
                    installDownloadedApk()
                }
                onError(e)
            }
        )
    }

    private fun installDownloadedApk() {
        if (isViewAttached) {
            // Despite the method name, this only removes the receipt code captured in login; a
            // null code is passed through unchanged.
            ReceiptCodeStore.removeReceiptCode(view!!.activity, previousConfirmationNumber)
        }
    }

    fun showFirmwareUpdate(response: LoginResponse) {
        addDisposable(
            view?.showAlert(view!!.activity, response.responseMessage)
                ?.subscribe({ downloadFirmware(response.firmwareUpdateUrl) }) { onError(it) }
        )
    }

    private fun prepareApkFile(url: String, defaultApkFileName: String): File {
        val downloadDirectory = downloadDirectory
        deleteOldApkFiles(downloadDirectory)
        return createApkFile(url, downloadDirectory.absolutePath, defaultApkFileName)
    }

    private fun deleteOldApkFiles(downloadDirectory: File) {
        // list returns null when the directory cannot be read, hence the null check before
        // iterating.
        val oldApkFileNames = downloadDirectory.list(ApkFileFilter())
        if (oldApkFileNames != null && oldApkFileNames.isNotEmpty()) {
            for (oldApkFileName in oldApkFileNames) {
                val oldApkFile = File(downloadDirectory, oldApkFileName)
                if (oldApkFile.exists()) {
                    oldApkFile.delete()
                }
            }
        }
    }

    @SuppressLint("SetWorldReadable")
    @Throws(Exception::class)
    private fun createApkFile(
        url: String,
        downloadDirectoryPath: String,
        defaultApkFileName: String
    ): File {
        var apkFileName = ""

        /*
         *Check if url contains "/".
         */
        if (url.contains("/")) {
            // The slice keeps the leading slash, so "a/b/x.apk" gives "/x.apk", and File still
            // joins that under the download directory.
            apkFileName = url.substring(url.lastIndexOf("/"))
        }

        if (TextUtils.isEmpty(apkFileName)) {
            apkFileName = defaultApkFileName
        }

        val apkFile = File(downloadDirectoryPath, apkFileName)
        // An existing file with the same name is replaced; each failed step throws rather than
        // returning a partly prepared file.
        if (apkFile.exists()) {
            if (!apkFile.delete()) {
                throw Exception("Could not delete previous apk file")
            }
        }
        if (!apkFile.createNewFile()) {
            throw Exception("Could not create new apk file")
        }
        // Readable by all users (ownerOnly = false), which the lint suppression above allows.
        if (!apkFile.setReadable(true, false)) {
            throw Exception("Could not make new apk file readable")
        }
        return apkFile
    }

    @get:Throws(Exception::class)
    private val downloadDirectory: File
        get() {
            // Uses the application's filesDir, which is created if missing.
            val downloadDirectory = File(context.applicationContext.filesDir.absolutePath)
            if (!downloadDirectory.exists() && !downloadDirectory.mkdirs()) {
                throw Exception("Could not create download directory")
            }
            return downloadDirectory
        }

    @Throws(Exception::class)
    fun downloadFirmware(url: String) {
        // Any url not starting with "http" is treated as relative and prefixed with the fixed base
        // address.
        val downloadUrl = if (!url.startsWith("http") && !url.startsWith("https"))
            "https://api.vendor.example/" + url
        else
            url

        // Runs synchronously before the download starts, so its exceptions are thrown to the
        // caller of downloadFirmware.
        val apkFile = prepareApkFile(downloadUrl, ApkName.DEFAULT_APK_NAME.value)
        addDisposable(
            fileDownloader.download(downloadUrl, apkFile)
                .doOnSubscribe { if (isViewAttached) view!!.showProgress() }
                .doOnComplete { if (isViewAttached) view!!.hideProgress() }
                .subscribe({ packageName ->
                    if (isViewAttached) {
                        view!!.onApkReady(packageName)
                    }
                }, { onError(it) })
        )
    }

    override fun logout() {
        addDisposable(
            loginModel.logout()
                .subscribe({ if (isViewAttached) view!!.showNoOperators() }) { onError(it) }
        )
    }

    fun performLogin(loginApiCall: Flowable<LoginResponse>) {
        putExtra(CacheKey.LOGIN.value, loginApiCall)
    }

    fun clearLoginRequest() {
        clearExtra(CacheKey.LOGIN.value)
    }

    // Re-subscribes to a login request that is still kept from before the view was attached.
    fun resumePendingLogin() {
        if (hasExtra(CacheKey.LOGIN.value)) {
            // Drops the current subscriptions before subscribing again, so one request never has
            // two subscribers here.
            disposeAll()
            // The unchecked cast returns early when the stored value is null.
            val loginApiCall = getExtra(CacheKey.LOGIN.value) as Flowable<LoginResponse>? ?: return
            subscribeLogin(loginApiCall)
        }
    }
}
