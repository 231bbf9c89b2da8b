/*
 * Adapts Retrofit service interfaces into the repository and service types the rest of the app
 * uses. Each method takes one Retrofit service, wraps it in a new implementation object and
 * returns it under the domain type. No method calls another, so every Retrofit service must be
 * supplied by the caller. The confirmation service returned here matches a parameter of
 * TicketingModule.provideTicketingModel.
 */
package app.di2

import account.history.AccountHistoryService
import accounthistory.AccountHistoryRemoteDataSource
import app.telvavio.GalreToApi
import app.echo.EchoApi
import app.echo2.EchoRepository
import app.operator.OperatorService
import auth.AuthService
import galreto.remote.GalreToRemoteSource
import data.confirmation.ConfirmationApiImpl
import data.remote.auth.RetrofitAuthRepository
import multistore2.MultiStoreService
import multistore2.MultiStoreServiceImpl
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
import report.ReportService
import report.data.ReportRepositoryImpl
import submit.SubmitService

class RepositoryModule {

  /**
   * Like every method here, this builds a new wrapper on each call; keeping one shared instance is
   * up to the caller.
   */
  fun provideProductRepository(productService: RetrofitProductService): app.product.ProductApi {
    return app.product.data.ProductRepositoryImpl(productService)
  }

  /**
   * The implementation is referenced by its full package name because it is not imported.
   */
  fun provideOperatorRepository(retrofitOperatorService: RetrofitOperatorService): OperatorService {
    return app.operator10.OperatorRepositoryImpl(retrofitOperatorService)
  }

  fun provideAccountHistoryRepository(retService: RetrofitAccountHistoryService): AccountHistoryService {
    return AccountHistoryRemoteDataSource(retService)
  }

  fun provideAccountRepository(retrofitAccountService: RetrofitAccountService): account.AccountService {
    return app.account.AccountRepository(retrofitAccountService)
  }

  /**
   * ConfirmationApiImpl forwards executeConfirmation straight to the Retrofit service, so requests
   * and responses pass through it unchanged.
   */
  fun provideConfirmationRepository(confirmationService: RetrofitConfirmationService): confirmation.ConfirmationService {
    return ConfirmationApiImpl(confirmationService)
  }

  fun provideMultiStoreRepository(retService: RetrofitMultiStoreService): MultiStoreService {
    return MultiStoreServiceImpl(retService)
  }

  fun provideSubmitRepository(retrofitSubmitService: RetrofitSubmitService): SubmitService {
    return submit.data.SubmitRepository(retrofitSubmitService)
  }

  fun provideAuthRepository(retrofitAuthService: RetrofitAuthService): AuthService {
    return RetrofitAuthRepository(retrofitAuthService)
  }

  fun provideReportRepository(retrofitReportService: RetrofitReportService): ReportService {
    return ReportRepositoryImpl(retrofitReportService)
  }

  /**
   * This GalreToApi is what TicketingModule.provideTicketingModel receives.
   */
  fun provideGalreToRepository(retrofitService: RetrofitGalreToService): GalreToApi {
    return GalreToRemoteSource(retrofitService)
  }

  fun provideProfileRepository(retrofitProfileService: RetrofitProfileService): profile.ProfileService {
    return profile.ProfileRepositoryImpl(retrofitProfileService)
  }

  /**
   * Callers see only the EchoApi interface, not the EchoRepository behind it.
   */
  fun provideEchoRepository(echoService: RetrofitEchoService): EchoApi {
    return EchoRepository(echoService)
  }
}
