/*
 * Looks up an SLF4J logger by name and wraps it as a Logger2, choosing the location-aware wrapper
 * when the backing logger implements LocationAwareLogger.
 */
package logging

import logging.impl.LocationAwareLoggerWrapper
import logging.impl.PlainLoggerWrapper
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object LoggerProvider {

    fun getLogger(name: String): Logger2 {
        val slf4jLogger = LoggerFactory.getLogger(name)
        return if (slf4jLogger is LocationAwareLogger) LocationAwareLoggerWrapper(slf4jLogger)
        else PlainLoggerWrapper(slf4jLogger)
    }
}
