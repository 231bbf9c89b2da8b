/*
 * Concrete subclass of ResponseMap with no added members or behaviour.
 */
package response

class DefaultResponseMap : ResponseMap()
