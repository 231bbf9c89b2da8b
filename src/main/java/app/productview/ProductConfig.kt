/*
 * Mutable access flags, false by default, that loadOptions fills in.
 */
package app.productview

data class ProductConfig(var isReportViewerLoggedIn: Boolean = false,
                         var isAllowedToViewProduct: Boolean = false)
