package app.di3;

import app.session.SessionStorage;
import productstorage.ContractView;
import product2.ProductRepository;

public final class ProvideContractView {

  public static ContractView provideContractView(ProductStorageModule instance,
      SessionStorage productStorage, ProductRepository productOrderingModel) {
    // Both arguments have distinct types, so the compiler checks their order.
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductStorage(productStorage, productOrderingModel));
  }
}
