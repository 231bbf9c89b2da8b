/*
 * Builds a qrscanner PresenterContract from a QrModel, such as ProvideContractView returns, via
 * ProductStorageModule.provideProductStoragePresenter.
 */
package app.di3;

import qrscanner.QrModel;
import qrscanner.PresenterContract;

public final class ProvidePresenterContract {

  public static PresenterContract providePresenterContract(
      ProductStorageModule instance, QrModel contractView) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductStoragePresenter(contractView));
  }
}
