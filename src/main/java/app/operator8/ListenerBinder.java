/*
 * Hands the given presenter to the fragment through its setter and does nothing else.
 */
package app.operator8;

import app.operator.contract.OperatorListPresenter;

public final class ListenerBinder {

    public static void bindHandler(OperatorListFragment owner, OperatorListPresenter handler) {
        owner.setOperatorListPresenter(handler);
    }

}
