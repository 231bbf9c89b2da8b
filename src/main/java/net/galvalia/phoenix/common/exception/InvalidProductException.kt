/*
 * Exception whose message always reports that no product was found.
 */
package net.galvalia.phoenix.common.exception

class InvalidProductException : Exception() {

    override val message: String
        get() = "No Product Found for Response"

}
