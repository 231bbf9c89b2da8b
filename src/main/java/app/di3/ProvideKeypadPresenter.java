package app.di3;

import keypad.KeypadPresenter;
import keypad.KeypadView;

public final class ProvideKeypadPresenter implements ma.a_2<KeypadPresenter> {

  public static KeypadPresenter provideKeypadPresenter(
      LottoModule instance, KeypadView productStorage) {
    // The keypad view is the module's only input, and its result passes through z8.b_2.c.
    return z8.b_2.c(instance.provideProductPresenter(productStorage));
  }
}
