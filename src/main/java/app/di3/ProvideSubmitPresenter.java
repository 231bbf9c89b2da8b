package app.di3;

import submission.SubmitModel;
import submission.SubmitPresenter;

public final class ProvideSubmitPresenter implements javax.inject.Provider<SubmitPresenter> {

  public static SubmitPresenter provideSubmitPresenter(
      DeviceStatusModule2 instance, SubmitModel submitModel) {
    // Takes only the SubmitModel that provideSubmitModel returns.
    return dagger.internal.Preconditions.c(instance.provideDeviceStatusPresenter(submitModel));
  }
}
