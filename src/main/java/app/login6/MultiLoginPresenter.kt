/*
 * Drives a login screen: login reads a receipt code, builds a cached RxJava flow from
 * LoginService, stores it under the OPERATOR_LOGIN cache key and subscribes to it. When a view is
 * attached again, the stored flow is subscribed again so its result still reaches the new view.
 * The key is cleared when the flow terminates or succeeds while a view is attached. A successful
 * response flagged as a firmware upgrade instead shows an alert, and confirming it calls download,
 * which empties out earlier APKs in the app's files directory and streams the update into a new
 * world-readable file through FileDownloader.
 */
package app.login6

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.common.AlertShower
import app.constants2.ApkName
import app.constants2.CacheKey
import app.core.ReceiptCodeStore
import app.login5.LoginPresenter
import app.login5.LoginService
import app.login5.LoginView
import app.storage.ApkFileFilter
import app.validation.ValidatedView
import download.FileDownloader
import io.reactivex.Flowable
import net.galvalia.phoenix.data.remote.auth.dto.Login
import net.galvalia.phoenix.data.remote.auth.model.LoginResponse
import java.io.File
import presenter.isViewAttached

/**
 * A simple login presenter.
 *
 * This presenter tracks login requests over view changes so that you do not need
 * to write custom tracking logic for login.
 *
 */
class MultiLoginPresenter internal constructor(
        private val applicationContext: Context,
        private val loginModel: LoginService,
        private val fileDownloader: FileDownloader) : ValidatedView<LoginView, LoginService>(loginModel),
        LoginPresenter {

    // confirmation number read from the receipt code store and sent with the login
    private var previousConfirmationNumber: String? = null

    override fun attachView(view: LoginView?) {
        super.attachView(view)
        // Resuming after super.attachView means the replayed result is delivered to the view just
        // attached.
        resumeLoginOperator()
    }

    /**
     * Uses the same cache key as clearLoginRequest; both only drop the stored flow and do not stop
     * it.
     */
    fun cancelLoginRequest() {
        clearExtra(CacheKey.OPERATOR_LOGIN.value)
    }

    fun clearLoginRequest() {
        clearExtra(CacheKey.OPERATOR_LOGIN.value)
    }

    fun resumeLoginOperator() {
        if (hasExtra(CacheKey.OPERATOR_LOGIN.value)) {
            // Runs only when a flow is stored, so an attach with nothing tracked leaves current
            // disposables alone.
            disposeAll()

            // A flow stored by login is cached, so subscribing again replays its result instead of
            // sending a second request.
            val loginOperator = getExtra(CacheKey.OPERATOR_LOGIN.value) as Flowable<LoginResponse>?
            if (loginOperator != null) {
                subscribeLogin(loginOperator)
            }
        }
    }

    /**
     * Shows a firmware upgrade dialog
     */
    fun showFirmwareUpgradeDialog(response: LoginResponse) {
        // With no view attached the subscription is null, and that null is what addDisposable
        // receives.
        val subscription = view?.let { loginView ->
            with(AlertShower.DefaultAlerts) {
                // Whatever showAlert returns is subscribed: each value starts download of the
                // response's update URL, and errors go to onError.
                loginView.showAlert(view!!.activity, response.responseMessage)
            }?.subscribe(
                    { download(response.firmwareUpdateUrl) },
                    { onError(it) })
        }

        addDisposable(subscription)
    }

    /**
     * Subscribes to the login operation result
     */
    fun subscribeLogin(loginOperator: Flowable<LoginResponse>) {
        val loginResponseSubscription = loginOperator.subscribe({ loginResponse ->
            if (loginResponse.isSuccess()) {

                // Returns before the success callbacks, so a firmware upgrade never reaches
                // onLoginSucceeded.
                if (loginResponse.isFirmwareUpgrade) {
                    showFirmwareUpgradeDialog(loginResponse)
                    return@subscribe
                }

                // When no view is attached the result is dropped here, but the stored flow still
                // replays it on the next attach.
                if (isViewAttached) {
                    clearLoginRequest()

                    view!!.onValidationReset()
                    view!!.onRequestCompleted()
                    view!!.onLoginSucceeded()
                }
            } else {
                handleResponse(loginResponse)
            }
        }, { onError(it) })

        addDisposable(loginResponseSubscription)
    }

    /**
     * Saves a login operation so that we can resume listening when view is reattached
     */
    fun trackLoginOperator(loginOperator: Flowable<LoginResponse>) {
        putExtra(CacheKey.OPERATOR_LOGIN.value, loginOperator)
    }

    override fun login(login: Login) {
        if (isViewAttached) {
            // A null receipt code is sent as an empty string through orEmpty.
            previousConfirmationNumber = ReceiptCodeStore.getFirstReceiptCode(view!!.activity)

            login.previousConfirmationNumber = previousConfirmationNumber.orEmpty()

            val loginOperator = loginModel.login(login)
                    .doOnSubscribe { if (isViewAttached) view!!.showDefaultDialog() }
                    .doOnTerminate {
                        // doOnTerminate fires on completion or error, and the key is only cleared
                        // if a view is still attached.
                        if (isViewAttached) {
                            view!!.dismissDialog()
                            cancelLoginRequest()
                        }
                    }
                    .cache()

            trackLoginOperator(loginOperator)
            subscribeLogin(loginOperator)
        }
    }

    /**
     * Prepares an area on the phone for downloading an APK file for installation
     */
    @Throws(Exception::class)
    private fun prepareApkFile(baseUrl: String, defaultFilename: String): File {
        val downloadDirectory = createDownloadDirectory()

        deleteOldApks(downloadDirectory)

        val downloadDirectoryString = downloadDirectory.absolutePath

        return createApkFile(baseUrl, downloadDirectoryString, defaultFilename)
    }

    /**
     * Returns a directory for streaming the APK into.
     */
    @Throws(Exception::class)
    private fun createDownloadDirectory(): File {
        // The app's internal files directory is used as is, and mkdirs runs only when it is
        // missing.
        val directory = File(applicationContext.filesDir.absolutePath)

        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                throw Exception("Could not create download directory")
            }
        }

        return directory
    }

    /**
     * Creates a new file for the APK in the specified directory
     */
    @SuppressLint("SetWorldReadable")
    @Throws(Exception::class)
    private fun createApkFile(baseUrl: String, downloadDirectory: String, defaultFilename: String): File {
        var filename = ""

        if (baseUrl.contains("/")) {
            filename = baseUrl.substring(baseUrl.lastIndexOf("/"))
        }

        // A URL without any slash leaves the name empty, so the default APK name is used.
        if (TextUtils.isEmpty(filename)) {
            filename = defaultFilename
        }

        val destinationFile = File(downloadDirectory, filename)

        if (destinationFile.exists()) {
            if (!destinationFile.delete()) {
                throw Exception("Could not delete previous apk file")
            }
        }

        if (!destinationFile.createNewFile()) {
            throw Exception("Could not create new apk file")
        }

        // ownerOnly set to false makes the file readable by every user, not only the app.
        if (!destinationFile.setReadable(true, false)) {
            throw Exception("Could not make new apk file readable")
        }

        return destinationFile
    }

    /**
     * Removes files accepted by ApkFileFilter from the first level of the download directory.
     */
    private fun deleteOldApks(downloadDirectory: File) {
        // File.list returns null if the directory cannot be listed, and only direct children
        // accepted by the filter are deleted.
        val apkFiles = downloadDirectory.list(ApkFileFilter())

        if (apkFiles != null) {
            for (apkFile in apkFiles) {
                val file = File(downloadDirectory, apkFile)

                if (file.exists()) {
                    if (file.delete()) {
                        Log.d("MultiLoginPresenter", "Deleted apk file")
                    }
                }
            }
        }
    }

    /**
     * Downloads a firmware update for this application
     */
    @Throws(Exception::class)
    fun download(url: String) {
        var downloadUrl = url

        // A URL that does not start with "http" is treated as a path and given a fixed base.
        if (!downloadUrl.startsWith("http") && !downloadUrl.startsWith("https")) {
            downloadUrl = "https://api.vendor.example/$downloadUrl"
        }

        // Any exception from preparing the file is thrown out of download before anything is
        // subscribed.
        val destinationFile = prepareApkFile(downloadUrl, ApkName.DEFAULT_APK_NAME.value)

        val downloadApk = fileDownloader.download(downloadUrl, destinationFile)
                .doOnSubscribe { if (isViewAttached) view?.showDefaultDialog() }
                .doOnComplete { if (isViewAttached) view?.dismissDialog() }

        val downloadApkSubscription = downloadApk.subscribe({
            if (isViewAttached) {
                view?.showError(it)
            }
        }, { onError(it) })

        addDisposable(downloadApkSubscription)
    }
}
