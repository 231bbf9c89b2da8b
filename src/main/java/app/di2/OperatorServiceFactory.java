package app.di2;

import net.galvalia.phoenix.data.remote.main.operator.retrofit.RetrofitOperatorService;
import retrofit2.Retrofit;

/**
 * Builds the operator service from the module and a Retrofit; this class holds no built service.
 */
public final class OperatorServiceFactory implements ma.a_2 {
    private final RetrofitServiceModule module;
    private final ma.a_2<Retrofit> retrofitProvider;

    public OperatorServiceFactory(RetrofitServiceModule module,
                                  ma.a_2<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Asks retrofitProvider on every call, so repeated calls build the service again from whatever
     * Retrofit that provider returns.
     */
    @Override
    public RetrofitOperatorService get() {
        return provideOperatorService(module, retrofitProvider.get());
    }

    public static OperatorServiceFactory create(RetrofitServiceModule module,
                                                ma.a_2<Retrofit> retrofitProvider) {
        return new OperatorServiceFactory(module, retrofitProvider);
    }

    public static RetrofitOperatorService provideOperatorService(RetrofitServiceModule module,
                                                                 Retrofit retrofit) {
        return z8.b_2.c(module.createOperatorService(retrofit));
    }
}
