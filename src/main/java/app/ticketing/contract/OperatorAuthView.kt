/*
 * View that receives validation callbacks and is told when authorization succeeds.
 */
package app.ticketing.contract

import app.validation2.ValidationCallback

interface OperatorAuthView : ValidationCallback {

    fun showSuccess()

}
