/*
 * View callbacks for activation: validation results, confirmation that a code was sent, and form
 * reset.
 */
package activation4

import app.validation2.ValidationCallback

interface ActivationView : ValidationCallback {
    fun showActivationSent()

    fun clearForm()
}
