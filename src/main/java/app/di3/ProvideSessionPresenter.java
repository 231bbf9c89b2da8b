/*
 * Builds a SessionPresenter from a SessionDataSource via
 * DashboardModule.provideDashboardPresenter, with a null check on the result.
 */
package app.di3;

import app.session2.SessionDataSource;
import app.session2.SessionPresenter;

public final class ProvideSessionPresenter {

  public static SessionPresenter provideSessionPresenter(DashboardModule instance,
      SessionDataSource dashPresenter) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideDashboardPresenter(dashPresenter));
  }
}
