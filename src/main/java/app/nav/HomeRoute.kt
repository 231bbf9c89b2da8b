/*
 * Declares HomeRoute as a ResponseMap subtype with no added members.
 */
package app.nav

import response.ResponseMap

class HomeRoute : ResponseMap()
