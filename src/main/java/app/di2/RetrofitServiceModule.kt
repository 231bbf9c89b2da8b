/*
 * Creates Retrofit service proxies, with one factory method per service interface and each built
 * from the Retrofit instance passed in. Every method only calls Retrofit.create with the
 * interface's class, so the base URL, converters and HTTP client all come from that instance. The
 * module keeps no state and caches nothing itself, so a caller that needs a single shared proxy
 * has to hold on to the result.
 */
package app.di2

import net.galvalia.phoenix.data.remote.auth.retrofit.RetrofitAuthService
import net.galvalia.phoenix.data.remote.main.account.retrofit.RetrofitAccountService
import net.galvalia.phoenix.data.remote.main.account_history.retrofit.RetrofitAccountHistoryService
import net.galvalia.phoenix.data.remote.main.galreto.retrofit.RetrofitGalreToService
import net.galvalia.phoenix.data.remote.main.confirmation.retrofit.RetrofitConfirmationService
import net.galvalia.phoenix.data.remote.main.device.echo.retrofit.RetrofitEchoService
import net.galvalia.phoenix.data.remote.main.operator.retrofit.RetrofitOperatorService
import net.galvalia.phoenix.data.remote.main.product.retrofit.RetrofitProductService
import net.galvalia.phoenix.data.remote.main.report.retrofit.RetrofitReportService
import net.galvalia.phoenix.data.remote.main.submit.model.retrofit.RetrofitSubmitService
import net.galvalia.phoenix.ui.main.multistore.client.RetrofitMultiStoreService
import net.galvalia.phoenix.ui.main.profile.RetrofitProfileService

import retrofit2.Retrofit

class RetrofitServiceModule {

    /**
     * Retrofit.create throws IllegalArgumentException if the class is not an interface, so a wrong
     * type fails here rather than on the first request.
     */
    fun createAccountHistoryService(retrofit: Retrofit): RetrofitAccountHistoryService {
        return retrofit.create(RetrofitAccountHistoryService::class.java)
    }

    /**
     * The multi-store service is imported from a ui package rather than data.remote, but it is
     * created in exactly the same way.
     */
    fun createMultiStoreService(retrofit: Retrofit): RetrofitMultiStoreService {
        return retrofit.create(RetrofitMultiStoreService::class.java)
    }

    fun createProfileService(retrofit: Retrofit): RetrofitProfileService {
        return retrofit.create(RetrofitProfileService::class.java)
    }

    fun createAccountService(retrofit: Retrofit): RetrofitAccountService {
        return retrofit.create(RetrofitAccountService::class.java)
    }

    /**
     * The auth service gets whatever client and interceptors the given Retrofit carries; passing a
     * differently built Retrofit changes them for this service only.
     */
    fun createAuthService(retrofit: Retrofit): RetrofitAuthService {
        return retrofit.create(RetrofitAuthService::class.java)
    }

    fun createGalreToService(retrofit: Retrofit): RetrofitGalreToService {
        return retrofit.create(RetrofitGalreToService::class.java)
    }

    fun createConfirmationService(retrofit: Retrofit): RetrofitConfirmationService {
        return retrofit.create(RetrofitConfirmationService::class.java)
    }

    /**
     * Each proxy's HTTP calls are only made when its methods are invoked, not when the proxy is
     * created here.
     */
    fun createEchoService(retrofit: Retrofit): RetrofitEchoService {
        return retrofit.create(RetrofitEchoService::class.java)
    }

    fun createOperatorService(retrofit: Retrofit): RetrofitOperatorService {
        return retrofit.create(RetrofitOperatorService::class.java)
    }

    fun createProductService(retrofit: Retrofit): RetrofitProductService {
        return retrofit.create(RetrofitProductService::class.java)
    }

    fun createReportService(retrofit: Retrofit): RetrofitReportService {
        return retrofit.create(RetrofitReportService::class.java)
    }

    /**
     * The import, not this method, decides which RetrofitSubmitService type is created; this one
     * comes from a model subpackage.
     */
    fun createSubmitService(retrofit: Retrofit): RetrofitSubmitService {
        return retrofit.create(RetrofitSubmitService::class.java)
    }

}
