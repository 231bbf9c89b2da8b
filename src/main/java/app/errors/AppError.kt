/*
 * Wraps a throwable as a product-specific or generic application error.
 */
package app.errors

sealed class AppError(val cause:Throwable){
    class ProductError(val exception:Throwable,val message:String?,val productId:String?) : AppError(exception)
    class GenericError(exception: Throwable) :AppError(exception)
}
