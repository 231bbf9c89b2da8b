package app.di3;

import deviceoperator.Callback;
import deviceoperator.DeviceOperatorModel;

public final class ProvideCallback implements ma.a_2<Callback> {

  public static Callback provideCallback(
      DeviceOperatorModule instance, DeviceOperatorModel deviceOperatorModel) {
    // Takes the DeviceOperatorModel that provideDeviceOperatorModel returns.
    return z8.b_2.c(instance.provideDeviceOperatorPresenter(deviceOperatorModel));
  }
}
