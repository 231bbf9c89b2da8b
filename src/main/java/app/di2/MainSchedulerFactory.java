package app.di2;

import io.reactivex.y_2;

/**
 * Shares the y_2 type with the IO scheduler, so injection sites must not mix the two up.
 */
public final class MainSchedulerFactory implements ma.a_2 {
    private final AppModule module;

    public MainSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public y_2 get() {
        return provideMainScheduler(module);
    }

    public static MainSchedulerFactory create(AppModule module) {
        return new MainSchedulerFactory(module);
    }

    public static y_2 provideMainScheduler(AppModule module) {
        return z8.b_2.c(module.provideMainScheduler());
    }
}
