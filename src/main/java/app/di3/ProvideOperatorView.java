/*
 * Builds an operator2 OperatorView from an OperatorRepository via
 * OperatorRoutingModule.provideOperatorRoutingPresenter, rejecting a null view.
 */
package app.di3;

import operator2.OperatorRepository;
import operator2.OperatorView;

public final class ProvideOperatorView {

  public static OperatorView provideOperatorView(OperatorRoutingModule instance,
      OperatorRepository operatorInteractor) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideOperatorRoutingPresenter(operatorInteractor));
  }
}
