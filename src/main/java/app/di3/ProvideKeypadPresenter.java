package app.di3;

import keypad.KeypadPresenter;
import keypad.KeypadView;

public final class ProvideKeypadPresenter implements javax.inject.Provider<KeypadPresenter> {

  public static KeypadPresenter provideKeypadPresenter(
      LottoModule instance, KeypadView productStorage) {
    // The keypad view is the module's only input, and its result passes through dagger.internal.Preconditions.c.
    return dagger.internal.Preconditions.c(instance.provideProductPresenter(productStorage));
  }
}
