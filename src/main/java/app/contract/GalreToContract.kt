/*
 * Validatable contract over error and view callbacks that also displays results.
 */
package app.contract

import app.validation.Validatable

interface GalreToContract : Validatable<ErrorContract, ViewContract> {


    fun showResult(type: String?, message: String?)

}
