package app.di2;

import io.reactivex.Scheduler;

/**
 * Shares the Scheduler type with the IO scheduler, so injection sites must not mix the two up.
 */
public final class MainSchedulerFactory implements javax.inject.Provider {
    private final AppModule module;

    public MainSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideMainScheduler(module);
    }

    public static MainSchedulerFactory create(AppModule module) {
        return new MainSchedulerFactory(module);
    }

    public static Scheduler provideMainScheduler(AppModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.provideMainScheduler());
    }
}
