/*
 * Extends the validation callback with a way to display status text.
 */
package contract

import app.validation2.ValidationCallback

interface ContractListener : ValidationCallback {
    fun showStatus(status: String)
}
