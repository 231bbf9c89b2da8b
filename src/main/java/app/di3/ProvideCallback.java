package app.di3;

import deviceoperator.Callback;
import deviceoperator.DeviceOperatorModel;

public final class ProvideCallback implements javax.inject.Provider<Callback> {

  public static Callback provideCallback(
      DeviceOperatorModule instance, DeviceOperatorModel deviceOperatorModel) {
    // Takes the DeviceOperatorModel that provideDeviceOperatorModel returns.
    return dagger.internal.Preconditions.c(instance.provideDeviceOperatorPresenter(deviceOperatorModel));
  }
}
