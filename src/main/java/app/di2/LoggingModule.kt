/*
 * Returns the ReceiptPrinter from AppStoreConfig.getStorage as the logging service.
 */
package app.di2

import app.printing.ReceiptPrinter
import appstore.AppStoreConfig

class LoggingModule {

  fun provideLoggingService(): ReceiptPrinter {
    return AppStoreConfig.getStorage()
  }
}
