/*
 * Declares a launcher contract: test whether an app id can be launched, then launch it with a
 * product and response data.
 */
package app.openapp3

import response.ResponseMap
import net.galvalia.phoenix.data.remote.main.product.dto.Product

interface AppLauncher {
    fun canLaunchApp(appId: String): Boolean
    fun launchWithResponse(product: Product, response: ResponseMap)
}
