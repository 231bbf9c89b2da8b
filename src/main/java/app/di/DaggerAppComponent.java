package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.data.repository.ItemSource;
import app.di2.*;
import app.inject.ComponentInjector;
import app.injection.AppInjector;
import app.product.ProductApi;
import app.session.SessionStorage;
import app.settings2.SettingsStore;
import app.startup2.StartupObserver;
import app.telvavio.GalreToApi;
import auth.AuthApi;
import com.galvalia.kazangfilelogger.worker.Klogging;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import operator.storage.OperatorStorage;
import retrofit2.Retrofit;
import startup.StartupListener;

/**
 * The app's graph, written by hand in the shape Dagger generates: the shared nodes (context, preferences,
 * schedulers, HTTP stack, APIs, stores) are built once through the di2 factories; each screen gets new
 * presenters from its module on every injection. The component is also its own injectors.
 */
public final class DaggerAppComponent implements AppComponent, AppInjector, ComponentInjector, StartupObserver, StartupListener {
  private final AppModule appModule;
  private final app.di2.NetworkModule networkModule = new app.di2.NetworkModule();
  private final RetrofitServiceModule retrofitServiceModule = new RetrofitServiceModule();
  private final RepositoryModule repositoryModule = new RepositoryModule();
  private final app.di2.StorageModule storageModule = new app.di2.StorageModule();
  private final app.di2.DashboardModule deviceModule = new app.di2.DashboardModule();
  private final FeatureModule featureModule = new FeatureModule();
  private final ScanModule scanModule = new ScanModule();
  private final TicketingModule ticketingModule = new TicketingModule();
  private final app.di2.BluetoothModule bluetoothScanModule = new app.di2.BluetoothModule();
  private final app.di3.AccountHistoryModule accountHistoryModule = new app.di3.AccountHistoryModule();
  private final app.di3.AccountModule accountModule = new app.di3.AccountModule();
  private final app.di3.AuthModule authModule = new app.di3.AuthModule();
  private final app.di3.AuthModule2 operatorLoginModule = new app.di3.AuthModule2();
  private final app.di3.BluetoothModule encoderModule = new app.di3.BluetoothModule();
  private final app.di3.ConfirmationModule confirmationModule = new app.di3.ConfirmationModule();
  private final app.di3.DashboardModule dashboardModule = new app.di3.DashboardModule();
  private final app.di3.DeviceManagementModule productListModule = new app.di3.DeviceManagementModule();
  private final app.di3.DeviceOperatorModule deviceOperatorModule = new app.di3.DeviceOperatorModule();
  private final app.di3.DeviceStatusModule dynamicProductModule = new app.di3.DeviceStatusModule();
  private final app.di3.DeviceStatusModule2 submitModule = new app.di3.DeviceStatusModule2();
  private final app.di3.FavouriteModule favouriteModule = new app.di3.FavouriteModule();
  private final app.di3.GalreToModule galreToModule = new app.di3.GalreToModule();
  private final app.di3.MapModule mapModule = new app.di3.MapModule();
  private final app.di3.MultiStoreModule multiStoreModule = new app.di3.MultiStoreModule();
  private final app.di3.NetworkModule downloadNetworkModule = new app.di3.NetworkModule();
  private final app.di3.OperatorAccountModule operatorAccountModule = new app.di3.OperatorAccountModule();
  private final app.di3.OperatorModule operatorModule = new app.di3.OperatorModule();
  private final app.di3.OperatorModule2 operatorListModule = new app.di3.OperatorModule2();
  private final app.di3.OperatorRoutingModule operatorRoutingModule = new app.di3.OperatorRoutingModule();
  private final app.di3.OrderModule orderModule = new app.di3.OrderModule();
  private final app.di3.PaymentModule paymentModule = new app.di3.PaymentModule();
  private final app.di3.ProductPurchaseModule productPurchaseModule = new app.di3.ProductPurchaseModule();
  private final app.di3.ProfileModule profileModule = new app.di3.ProfileModule();
  private final app.di3.ReportModule reportModule = new app.di3.ReportModule();
  private final di.AuthModule activationModule = new di.AuthModule();
  private final di.DeviceModule registerModule = new di.DeviceModule();
  private final di.DownloadModule loginModule = new di.DownloadModule();
  private final di.LoginModule passwordResetModule = new di.LoginModule();
  private final di.PreferencesModule ussdModule = new di.PreferencesModule();
  private final di.RegistrationModule resendActivationModule = new di.RegistrationModule();
  private final di.ResetPasswordModule resetPasswordModule = new di.ResetPasswordModule();
  private final di.StorageModule termsModule = new di.StorageModule();

  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<Scheduler> ioSchedulerProvider;
  private Provider<Scheduler> mainSchedulerProvider;
  private Provider<Klogging> kloggingProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<AuthApi> authApiProvider;
  private Provider<account.AccountService> accountServiceProvider;
  private Provider<account.history.AccountHistoryApi> accountHistoryApiProvider;
  private Provider<confirmation2.ConfirmationService> confirmationServiceProvider;
  private Provider<app.echo.EchoApi> echoApiProvider;
  private Provider<GalreToApi> galreToApiProvider;
  private Provider<multistore2.MultiStoreService> multiStoreServiceProvider;
  private Provider<app.operator9.OperatorApi> operatorApiProvider;
  private Provider<ProductApi> productApiProvider;
  private Provider<profile.ProfileService> profileServiceProvider;
  private Provider<report.TransactionApi> transactionApiProvider;
  private Provider<submit.SubmitRepository> submitRepositoryProvider;
  private Provider<SessionStorage> sessionStorageProvider;
  private Provider<ItemSource> itemSourceProvider;
  private Provider<SettingsStore> settingsStoreProvider;
  private Provider<product.ProductService> favouritesProvider;
  private Provider<OperatorStorage> operatorStorageProvider;
  private Provider<product2.ProductRepository> productStorageProvider;
  private Provider<android.bluetooth.BluetoothAdapter> bluetoothAdapterProvider;

  private DaggerAppComponent(AppModule appModule) {
    this.appModule = appModule;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    contextProvider = single(ContextFactory.create(appModule));
    sharedPreferencesProvider = single(SharedPreferencesFactory.create(appModule, contextProvider));
    ioSchedulerProvider = single(IoSchedulerFactory.create(appModule));
    mainSchedulerProvider = single(MainSchedulerFactory.create(appModule));
    kloggingProvider = single(KloggingFactory.create(appModule));
    bluetoothAdapterProvider = single(BluetoothAdapterFactory.create(appModule));
    okHttpClientProvider = single(ApiConfigFactory.create(networkModule, contextProvider,
        sharedPreferencesProvider, SessionFactory.create(networkModule),
        IntConfigFactory.create(networkModule, contextProvider), DefaultIntFactory.create(networkModule, contextProvider),
        ContextIntFactory.create(networkModule, contextProvider)));
    // createRetrofit carries the configured base URL; createLoopbackRetrofit (RetrofitFactory) a fixed one.
    retrofitProvider = single(RetrofitFactory2.create(networkModule, okHttpClientProvider));
    authApiProvider = single(AuthRepositoryFactory.create(repositoryModule,
        AuthServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    accountServiceProvider = single(AccountRepositoryFactory.create(repositoryModule,
        AccountServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    accountHistoryApiProvider = single(AccountHistoryRepositoryFactory.create(repositoryModule,
        AccountHistoryServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    confirmationServiceProvider = single(ConfirmationRepositoryFactory.create(repositoryModule,
        ConfirmationServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    echoApiProvider = single(EchoRepositoryFactory.create(repositoryModule,
        EchoServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    galreToApiProvider = single(GalreToRepositoryFactory.create(repositoryModule,
        GalreToServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    multiStoreServiceProvider = single(MultiStoreServiceClientFactory.create(repositoryModule,
        MultiStoreServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    operatorApiProvider = single(OperatorClientFactory.create(repositoryModule,
        OperatorServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    productApiProvider = single(ProductServiceFactory2.create(repositoryModule,
        ProductServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    profileServiceProvider = single(ProfileClientFactory.create(repositoryModule,
        ProfileServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    transactionApiProvider = single(ReportServiceFactory2.create(repositoryModule,
        ReportServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    submitRepositoryProvider = single(SubmitServiceFactory2.create(repositoryModule,
        SubmitServiceFactory.create(retrofitServiceModule, retrofitProvider)));
    sessionStorageProvider = single(PreferencesStoreFactory.create(storageModule, sharedPreferencesProvider));
    itemSourceProvider = single(CacheFactory.create(storageModule, sharedPreferencesProvider));
    settingsStoreProvider = single(SettingsStoreFactory.create(storageModule, sharedPreferencesProvider));
    favouritesProvider = single(CredentialStoreFactory.create(storageModule, sessionStorageProvider, sharedPreferencesProvider));
    operatorStorageProvider = single(SessionCacheFactory.create(storageModule, sessionStorageProvider, sharedPreferencesProvider));
    productStorageProvider = single(SessionStoreFactory.create(storageModule, sessionStorageProvider, sharedPreferencesProvider));
  }

  /** Caches the first value of a factory; the di2 factories implement the raw Provider. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <T> Provider<T> single(Provider delegate) {
    return DoubleCheck.provider((Provider<T>) delegate);
  }

  private Context context() { return contextProvider.get(); }
  private SessionStorage session() { return sessionStorageProvider.get(); }
  private SettingsStore settings() { return settingsStoreProvider.get(); }
  private OperatorStorage operators() { return operatorStorageProvider.get(); }
  private product2.ProductRepository productStorage() { return productStorageProvider.get(); }
  private Scheduler io() { return ioSchedulerProvider.get(); }
  private Scheduler main() { return mainSchedulerProvider.get(); }

  private download.FileDownloader fileDownloader() {
    return downloadNetworkModule.provideNetworkModel(okHttpClientProvider.get(), io(), main());
  }

  // AppComponent

  @Override public AppInjector getNavigator() { return this; }
  @Override public ComponentInjector getPreferences() { return this; }
  @Override public StartupObserver getSessionStore() { return this; }
  @Override public StartupListener getRouter() { return this; }

  @Override public void injectCardReaderFragment(app.cardreader.CardReaderFragment fragment) {
    fragment.presenter = encoderModule.provideBasicPresenter(encoderModule.provideBasicModel());
  }

  @Override public void injectDalroLiaWriterFragment(app.encoder3.DalroLiaWriterFragment fragment) {
    fragment.presenter = encoderModule.provideLocalPresenter(encoderModule.provideLocalModel());
  }

  @Override public void injectDalroLiaVerificationFragment(ui.dalrolia.DalroLiaVerificationFragment fragment) {
    fragment.encoderPresenter = encoderModule.provideSimplePresenter(encoderModule.provideSimpleModel());
  }

  @Override public void injectDeviceFragment(app.device.DeviceFragment fragment) {
    fragment.devicePresenter = deviceModule.providePresenter(deviceModule.provideHomeModel(context(), session(),
        operators(), echoApiProvider.get(), settings(), io(), main()));
  }

  @Override public void injectPermissionFragment(app.permission.PermissionFragment fragment) {
    // No module builds a PermissionPresenter; its model only supplies the device details.
    fragment.permissionPresenter = new app.permission.PermissionPresenterImpl(new base.reference.ReferenceBase());
  }

  @Override public void injectHelpFragment(app.support2.HelpFragment fragment) {
    fragment.loginPresenter = featureModule.provideFeaturePresenter(featureModule.provideFeatureModel(context(), session(), io(), main()));
  }

  @Override public void injectBluetoothDeviceListFragment(app.bluetooth3.BluetoothDeviceView fragment) {
    fragment.scanPresenter = bluetoothScanModule.provideBluetoothPresenter(bluetoothScanModule.provideBluetoothModel(),
        bluetoothScanModule.provideBluetoothManagement(bluetoothAdapterProvider.get()), settings());
  }

  // StartupListener, StartupObserver

  @Override public void onFragment(app.startup.StartupFragment fragment) {
    fragment.klogging = kloggingProvider.get();
    // The startup presenter comes from its own factory, outside the modules.
    startup.StartupFactory factory = new startup.StartupFactory();
    fragment.adapter = factory.createPresenter(factory.createModel());
  }

  @Override public void addListener(app.support2.UserIntroductionFragment fragment) {
    // No module builds an IntroPresenter.
  }

  // AppInjector

  @Override public void inject(login.LoginDialog fragment) { injectLogin(fragment); }

  @Override public void inject(login.LoginFragment fragment) { injectLogin(fragment); }

  private void injectLogin(app.login.BaseLoginFragment<?> fragment) {
    fragment.presenter = loginModule.providePresenter(context(), loginModule.provideModel(context(),
        authApiProvider.get(), session(), settings(), operators(), io(), main()), fileDownloader());
  }

  @Override public void inject(app.activation.ActivationFragment fragment) {
    fragment.presenter = activationModule.providePresenter(activationModule.provideModel(authApiProvider.get(), io(), main()));
  }

  @Override public void inject(ui.activation.ResendActivationFragment fragment) {
    fragment.activationPresenter = resendActivationModule.providePresenter(resendActivationModule.provideModel(authApiProvider.get(), io(), main()));
  }

  @Override public void inject(app.ui.resetpassword.ResetPasswordFragment fragment) {
    fragment.presenter = resetPasswordModule.providePresenter(resetPasswordModule.provideModel(authApiProvider.get(), io(), main()));
  }

  @Override public void inject(recharge.RechargeSimFragment fragment) {
    fragment.presenter = ussdModule.provideSecondPresenter(ussdModule.provideSecondModel());
  }

  @Override public void inject(app.forgotpassword2.ForgotPasswordFragment fragment) {
    fragment.passwordResetPresenter = passwordResetModule.providePresenter(passwordResetModule.provideModel(authApiProvider.get(), io(), main()));
  }

  @Override public void inject(ui.RegisterFragment fragment) {
    fragment.presenter = registerModule.providePresenter(registerModule.provideModel(context(), authApiProvider.get(), io(), main()));
  }

  @Override public void inject(app.ussd2.ManualUssdCodeFragment fragment) {
    fragment.presenter = ussdModule.provideFirstPresenter(ussdModule.provideFirstModel());
  }

  @Override public void inject(ui.SuperWalletInfoFragment fragment) {
    fragment.presenter = SecondaryRepositoryFactory.provideSecondaryRepository(scanModule,
        PrimaryRepositoryFactory.providePrimaryRepository(scanModule));
  }

  @Override public void inject(terms.ui.TermsAndConditionsFragment fragment) {
    fragment.termsAndConditionsPresenter = termsModule.providePresenter(termsModule.provideModel(context()));
  }

  @Override public void inject(net.galvalia.phoenix.PushReceiver receiver) {
    receiver.authStorage = session();
  }

  @Override public void inject(app.ui.session.SessionRedirect redirect) {
    redirect.authStorage = session();
  }

  @Override public void inject(net.galvalia.phoenix.common.workers.LocationUploadWorker worker) {
    worker.secondaryApi = session();
    worker.authApi = authApiProvider.get();
  }

  // ComponentInjector

  @Override public void inject(product4.ProductFragment fragment) {
    fragment.presenter = dynamicProduct();
  }

  private app.product.dynamic.DynamicProductView dynamicProduct() {
    return dynamicProductModule.provideDeviceStatusPresenter(dynamicProductModule.provideDeviceStatusModel(
        productApiProvider.get(), session(), settings(), io(), main()));
  }

  @Override public void inject(product.list.ProductListFragment fragment) {
    fragment.setListener(productListModule.provideDevicePresenter(productListModule.provideDeviceModel(productApiProvider.get(),
        session(), settings(), productStorage(), favouritesProvider.get(), io(), main())));
    fragment.setAdapter(productListModule.provideDeviceHelper());
  }

  @Override public void inject(confirmation.ConfirmationFragment fragment) {
    fragment.presenter = confirmationModule.provideConfirmationPresenter(confirmationModule.provideConfirmationModel(
        session(), confirmationServiceProvider.get(), io(), main()));
  }

  @Override public void inject(app.lotto.zambia.ZambiaObneNiaFragment fragment) {
    fragment.presenter = orderModule.provideProductOrderPresenter(orderModule.provideProductOrderModel(
        productApiProvider.get(), session(), io(), main()));
  }

  @Override public void inject(app.maps.MapSearchFragment fragment) {
    fragment.presenter = mapModule.provideMapPresenter(mapModule.provideMapModel(), mapModule.providePlacesClient(context()),
        mapModule.provideGeocoder(context()), mapModule.provideAutocompleteSessionToken());
    fragment.mFusedLocationProviderClient = mapModule.provideLocationClient(context());
    fragment.locationRequest = mapModule.provideLocationRequest();
    fragment.mapFragment = mapModule.provideMapFragment();
  }

  @Override public void inject(app.profile.ProfileFragment fragment) {
    fragment.presenter = profileModule.provideProfilePresenter(profileModule.provideProfileModel(
        session(), profileServiceProvider.get(), io(), main()));
  }

  @Override public void inject(app.lotto2.ObneNiaFragment fragment) {
    // OrderModule's product model and presenter are the lotto summary's: they play its boards.
    fragment.presenter = orderModule.provideProductPresenter(orderModule.provideProductModel(
        productApiProvider.get(), session(), io(), main()));
  }

  @Override public void inject(app.lotto.picker.LottoPickerFragment fragment) {
    fragment.presenter = orderModule.provideLottoPresenter(orderModule.provideLottoResultModel(session(), io(), main()));
  }

  @Override public void inject(go.SolleVikFragment fragment) {
    fragment.presenter = galreToModule.provideBusBookingPresenter(galreToModule.provideBusBookingModel(
        galreToApiProvider.get(), session(), io(), main()));
  }

  @Override public void inject(app.galreto.ui.BusTripListFragment fragment) {
    fragment.setBusTripsPresenter(galreToModule.provideGalreToPresenter(galreToModule.provideGalreToModel(
        galreToApiProvider.get(), session(), io(), main())));
    fragment.setTripAdapter(galreToModule.provideGalreToHelper());
  }

  @Override public void inject(app.vellero.GalreToSearchFragment fragment) {
    fragment.presenter = galreToModule.provideBusStopPresenter(galreToModule.provideBusStopModel(
        galreToApiProvider.get(), session(), io(), main()));
  }

  @Override public void inject(ralnonex.PassengerDetailsFragment fragment) {
    fragment.reservePresenter = galreToModule.provideBusSeatPresenter(galreToModule.provideBusSeatModel(
        galreToApiProvider.get(), session(), io(), main()));
    fragment.passengerAdapter = galreToModule.provideGalreToRouteHelper();
  }

  @Override public void inject(operator3.AddOperatorFragment fragment) {
    fragment.presenter = operatorModule.provideOperatorPresenter(operatorModule.provideOperatorModel(
        session(), operators(), operatorApiProvider.get(), io(), main()));
  }

  @Override public void inject(multistore.MultiStorePresenter presenter) {
    // Nothing in it is injected.
  }

  @Override public void inject(operator.edit.EditOperatorFragment fragment) {
    fragment.presenter = operatorAccountModule.provideOperatorAccountPresenter(operatorAccountModule.provideOperatorAccountModel(
        session(), operators(), accountServiceProvider.get(), io(), main()));
  }

  @Override public void inject(app.operator3.OperatorListFragment fragment) {
    fragment.presenter = operatorRoutingModule.provideOperatorRoutingPresenter(operatorRoutingModule.provideOperatorRoutingModel(
        session(), operators(), operatorApiProvider.get(), io(), main()));
  }

  @Override public void inject(operator4.MultiLoginFragment fragment) {
    fragment.loginPresenter = app.di3.ProvideLoginPresenter.provideLoginPresenter(authModule, context(), authModule.provideAuthModel(
        context(), session(), operators(), authApiProvider.get(), io(), main()), fileDownloader());
  }

  @Override public void inject(operator.login.OperatorLoginFragment fragment) {
    fragment.setOperatorLoginPresenter(operatorLoginModule.provideAuthPresenter(operatorLoginModule.provideAuthModel(context(),
        session(), operators(), authApiProvider.get(), io(), main())));
  }

  @Override public void inject(app.telbevel.TelbeVelFragment fragment) {
    fragment.presenter = multiStoreModule.provideMultiStorePresenter(multiStoreModule.provideMultiStoreModel(), session(),
        productStorage(), multiStoreModule.provideMultiStoreRepository(session(), multiStoreServiceProvider.get()));
  }

  @Override public void inject(app.changepassword2.ChangePasswordFragment fragment) {
    fragment.changePasswordPresenter = accountModule.provideAccountPresenter(accountModule.provideAccountModel(
        session(), accountServiceProvider.get(), io(), main()));
  }

  @Override public void inject(app.dashboard3.DashboardFragment fragment) {
    fragment.sessionPresenter = dashboardModule.provideDashboardPresenter(dashboardModule.provideDashboardModel(
        session(), itemSourceProvider.get(), io(), main()));
  }

  @Override public void inject(print.document.PrintDocumentFragment fragment) {
    fragment.presenter = ticketingModule.provideTicketingPresenter(ticketingModule.provideTicketingModel(session(),
        confirmationServiceProvider.get(), galreToApiProvider.get(), productStorage(), io(), main()));
    fragment.documentHelper = dynamicProduct();
  }

  @Override public void inject(app.transactionhistory.TransactionHistoryFragment fragment) {
    fragment.presenter = reportModule.provideReportPresenter(reportModule.provideReportModel(
        session(), transactionApiProvider.get(), io(), main()));
  }

  @Override public void inject(ui.accounthistory.AccountHistoryFragment fragment) {
    fragment.journalRepository = accountHistoryModule.provideTransactionPresenter(accountHistoryModule.provideTransactionModel(
        accountHistoryApiProvider.get(), session(), productStorage(), io(), main()));
    fragment.journalAdapter = accountHistoryModule.provideHistoryHelper();
  }

  @Override public void inject(app.journal.detail.JournalEntryDetailFragment fragment) {
    fragment.presenter = accountHistoryModule.provideHistoryPresenter(accountHistoryModule.provideHistoryModel(
        accountHistoryApiProvider.get(), session(), productStorage(), io(), main()));
  }

  @Override public void inject(app.favourite.FavouriteListFragment fragment) {
    fragment.presenter = favouriteModule.provideFavouritePresenter(favouriteModule.provideFavouriteModel(
        productApiProvider.get(), session(), favouritesProvider.get(), io(), main()));
    fragment.adapter = favouriteModule.provideFavouriteHelper();
  }

  @Override public void inject(app.voucher.VoucherFragment fragment) {
    fragment.presenter = productPurchaseModule.provideProductPresenter(productPurchaseModule.provideProductModel(
        productApiProvider.get(), session(), io(), main()));
  }

  @Override public void inject(interactive.SubmitFragment fragment) {
    fragment.submitPresenter = submitModule.provideDeviceStatusPresenter(submitModule.provideDeviceStatusModel(
        session(), settings(), submitRepositoryProvider.get(), io(), main()));
  }

  @Override public void inject(ui.lotto.LottoFragment fragment) {
    fragment.adapter = orderModule.provideLottoDisplayPresenter(orderModule.provideLottoModel(session(), io(), main()));
  }

  @Override public void inject(app.operator8.OperatorListFragment fragment) {
    fragment.setOperatorListPresenter(operatorListModule.provideOperatorPresenter(operatorListModule.provideOperatorModel(
        session(), operators(), operatorApiProvider.get(), io(), main())));
  }

  @Override public void inject(app.operator8.MultiLoginFragment fragment) {
    fragment.setMultiLoginPresenter(deviceOperatorModule.provideDeviceOperatorPresenter(deviceOperatorModule.provideDeviceOperatorModel(
        session(), settings(), operators(), io(), main())));
  }

  @Override public void inject(galsatia.AlreLiaProcessingFragment fragment) {
    fragment.presenter = paymentModule.providePaymentPresenter(paymentModule.provideProductRepository(
        session(), productApiProvider.get(), productStorage()));
  }

  @Override public void inject(app.binding.RefundFragment fragment) {
    // The QR scanner's presenter over the products the menu stored (the pair ProductStorageModule builds).
    fragment.presenter = new app.qr.QrScanPresenter(new app.productstorage.impl.ProductStorageModelImpl(session(), productStorage()));
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
