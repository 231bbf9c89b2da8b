package app.contract

import app.validation2.ValidationCallback

/**
 * Adds dialing a USSD code to the validation callbacks.
 */
interface ErrorContract : ValidationCallback {


    fun dialUssdCode(code: String)


}
