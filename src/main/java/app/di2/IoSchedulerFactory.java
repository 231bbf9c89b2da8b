package app.di2;

import io.reactivex.y_2;

/**
 * Shares the y_2 type with the main scheduler, so injection sites must not mix the two up.
 */
public final class IoSchedulerFactory implements ma.a_2 {
    private final AppModule module;

    public IoSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public y_2 get() {
        return provideIoScheduler(module);
    }

    public static IoSchedulerFactory create(AppModule module) {
        return new IoSchedulerFactory(module);
    }

    public static y_2 provideIoScheduler(AppModule module) {
        return z8.b_2.c(module.provideIoScheduler());
    }
}
