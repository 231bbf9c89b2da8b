package app.di3;

import productstorage.ContractView;
import productstorage.PresenterContract;

public final class ProvidePresenterContract {

  public static PresenterContract providePresenterContract(
      ProductStorageModule instance, ContractView contractView) {
    // Needs only the ContractView that provideContractView returns.
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductStoragePresenter(contractView));
  }
}
