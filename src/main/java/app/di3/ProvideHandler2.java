/*
 * Builds an app.operator.contract OperatorListPresenter from an OperatorLoaderContract with
 * OperatorModule2.provideOperatorPresenter; the loader is the sole input, and a null output throws
 * NullPointerException.
 */
package app.di3;

import app.operator.contract.OperatorListPresenter;
import operatorlist.OperatorLoaderContract;

public final class ProvideHandler2 {

  public static OperatorListPresenter provideHandler2(OperatorModule2 instance,
      OperatorLoaderContract operatorService) {
    // Takes the operator list loader that ProvideOperatorModel2 returns.
    return dagger.internal.Preconditions.checkNotNull(instance.provideOperatorPresenter(operatorService));
  }
}
