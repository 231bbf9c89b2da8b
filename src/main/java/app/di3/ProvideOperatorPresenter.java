package app.di3;

import operator.OperatorModel;
import operator.OperatorPresenter;

public final class ProvideOperatorPresenter implements javax.inject.Provider<OperatorPresenter> {

  public static OperatorPresenter provideOperatorPresenter(OperatorModule instance,
      OperatorModel operatorStorage) {
    // Built from OperatorModel alone, which is forwarded straight to the module.
    return dagger.internal.Preconditions.c(instance.provideOperatorPresenter(operatorStorage));
  }
}
