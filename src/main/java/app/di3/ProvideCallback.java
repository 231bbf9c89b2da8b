/*
 * Turns an OperatorListContract into a MultiLoginPresenter using
 * DeviceOperatorModule.provideDeviceOperatorPresenter, with the contract as the only input and a
 * NullPointerException on a null result.
 */
package app.di3;

import app.operator.contract.MultiLoginPresenter;
import operatorlist.OperatorListContract;

public final class ProvideCallback {

  public static MultiLoginPresenter provideCallback(
      DeviceOperatorModule instance, OperatorListContract deviceOperatorModel) {
    // Takes the OperatorListContract that provideDeviceOperatorModel returns.
    return dagger.internal.Preconditions.checkNotNull(instance.provideDeviceOperatorPresenter(deviceOperatorModel));
  }
}
