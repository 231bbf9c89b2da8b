package app.di3;

import app.session2.SessionDataSource;
import app.session2.SessionPresenter;

public final class ProvideSessionPresenter implements ma.a_2<SessionPresenter> {

  public static SessionPresenter provideSessionPresenter(DashboardModule instance,
      SessionDataSource dashPresenter) {
    // Needs only the SessionDataSource that provideSessionDataSource returns.
    return z8.b_2.c(instance.provideDashboardPresenter(dashPresenter));
  }
}
