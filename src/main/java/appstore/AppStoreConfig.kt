/*
 * Supplies the app-store build's settings: a new DefaultAppConfig, a new PrinterController as the
 * receipt printer, and GALVALIA_APP_STORE as both the app type and the channel type.
 */
package appstore

import app.constants.AppType
import app.di4.ServiceFactory
import app.printing.ReceiptPrinter
import config.AppConfig
import configimpl.DefaultAppConfig
import printer.PrinterController

object AppStoreConfig : ServiceFactory() {
    val store: AppType
        get() = AppType.GALVALIA_APP_STORE

    fun createDefaultConfig(): AppConfig {
        return DefaultAppConfig()
    }

    fun getStorage(): ReceiptPrinter {
            return PrinterController()
        }

    fun getAppType(): AppType = store

    fun getChannelType(): AppType = store
}
