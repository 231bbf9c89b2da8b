package app.contract

import app.validation2.ValidationCallback

/**
 * Adds a plain message display to the validation callbacks.
 */
interface ErrorContract : ValidationCallback {


    fun showMessage2(message: String)


}
