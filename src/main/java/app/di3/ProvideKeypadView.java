package app.di3;

import app.product.ProductApi;
import app.session.SessionStorage;
import io.reactivex.Scheduler;
import keypad.KeypadView;

public final class ProvideKeypadView implements javax.inject.Provider<KeypadView> {

  public static KeypadView provideKeypadView(LottoModule instance,
      ProductApi keypadModal, SessionStorage keypadView, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // The KeypadView returned here is what provideKeypadPresenter consumes. The compiler does not
    // check the Scheduler order.
    return dagger.internal.Preconditions.c(instance.provideProductModel(keypadModal, keypadView, ioScheduler, mainScheduler));
  }
}
