/*
 * Hands the given presenter to the fragment through its setter and does nothing else.
 */
package app.operator8;

import app.operator.contract.MultiLoginPresenter;

public final class ReceiverBinder {

    public static void bindTarget(MultiLoginFragment host, MultiLoginPresenter target) {
        host.setMultiLoginPresenter(target);
    }

}
