/*
 * Builds an OperatorPresenter from an OperatorModel via OperatorModule.provideOperatorPresenter,
 * the counterpart of ProvideOperatorModel, with a null check.
 */
package app.di3;

import operator.OperatorModel;
import operator.OperatorPresenter;

public final class ProvideOperatorPresenter {

  public static OperatorPresenter provideOperatorPresenter(OperatorModule instance,
      OperatorModel operatorStorage) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideOperatorPresenter(operatorStorage));
  }
}
