/*
 * Builds a SubmitContract from a SubmitModel via DeviceStatusModule2.provideDeviceStatusPresenter,
 * and rejects a null result.
 */
package app.di3;

import submit.SubmitModel;
import submit.SubmitContract;

public final class ProvideSubmitPresenter {

  public static SubmitContract provideSubmitPresenter(
      DeviceStatusModule2 instance, SubmitModel submitModel) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceStatusPresenter(submitModel));
  }
}
