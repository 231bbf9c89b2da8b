/*
 * Builds an app.session2 SessionDataSource via DashboardModule.provideDashboardModel from session
 * storage, an ItemSource and the io and main schedulers, passed in that order.
 */
package app.di3;

import app.session.SessionStorage;
import app.session2.SessionDataSource;
import app.data.repository.ItemSource;
import io.reactivex.Scheduler;

public final class ProvideSessionDataSource {

  public static SessionDataSource provideSessionDataSource(DashboardModule instance,
      SessionStorage productExecuteView, ItemSource offlineVoucherSource, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // checkNotNull turns a null model into an immediate NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideDashboardModel(productExecuteView, offlineVoucherSource, ioScheduler,
            mainScheduler));
  }
}
