package app.di3;

import app.product.ProductApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;
import app.product.model.ProductModel;

public final class ProvideKeypadView {

  public static ProductModel provideKeypadView(OrderModule instance,
      ProductApi keypadModal, SessionStorage keypadView, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // The ProductModel returned here is what provideKeypadPresenter consumes. The compiler does not
    // check the Scheduler order.
    return dagger.internal.Preconditions.checkNotNull(instance.provideProductModel(keypadModal, keypadView, ioScheduler, mainScheduler));
  }
}
