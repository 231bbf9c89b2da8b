package app.di3;

import submission.SubmitModel;
import submission.SubmitPresenter;

public final class ProvideSubmitPresenter implements ma.a_2<SubmitPresenter> {

  public static SubmitPresenter provideSubmitPresenter(
      DeviceStatusModule2 instance, SubmitModel submitModel) {
    // Takes only the SubmitModel that provideSubmitModel returns.
    return z8.b_2.c(instance.provideDeviceStatusPresenter(submitModel));
  }
}
