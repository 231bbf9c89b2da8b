package app.di2;

import io.reactivex.Scheduler;

/**
 * Shares the Scheduler type with the main scheduler, so injection sites must not mix the two up.
 */
public final class IoSchedulerFactory implements javax.inject.Provider {
    private final AppModule module;

    public IoSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideIoScheduler(module);
    }

    public static IoSchedulerFactory create(AppModule module) {
        return new IoSchedulerFactory(module);
    }

    public static Scheduler provideIoScheduler(AppModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.provideIoScheduler());
    }
}
