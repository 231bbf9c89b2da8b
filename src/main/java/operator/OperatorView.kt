package operator

import app.validation2.ValidationCallback

/**
 * Interface for Operator View implementations.
 *
 */
interface OperatorView : ValidationCallback {
    /**
     * Called once the stored operators have been changed.
     */
    fun showOperatorsUpdated()

    fun onOperatorAdded() {}
}
