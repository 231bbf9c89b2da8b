package app.di3;

import productstorage.ContractView;
import productstorage.PresenterContract;

public final class ProvidePresenterContract implements ma.a_2<PresenterContract> {

  public static PresenterContract providePresenterContract(
      ProductStorageModule instance, ContractView contractView) {
    // Needs only the ContractView that provideContractView returns.
    return z8.b_2.c(instance.provideProductStoragePresenter(contractView));
  }
}
