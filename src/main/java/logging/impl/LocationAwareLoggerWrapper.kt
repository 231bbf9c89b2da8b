package logging.impl

import logging.Logger2
import org.slf4j.spi.LocationAwareLogger

/**
 * [Logger2] over a location-aware SLF4J logger: the lambda-taking calls name this class as the logging frame, so the
 * backend reports the caller of the wrapper, not the wrapper. SLF4J has no fatal level: fatal goes out as an error.
 */
class LocationAwareLoggerWrapper(private val logger: LocationAwareLogger) : Logger2, org.slf4j.Logger by logger {

    private fun log(level: Int, enabled: Boolean, message: () -> Any?, throwable: Throwable? = null) {
        if (enabled) logger.log(null, FQCN, level, message().toString(), null, throwable)
    }

    override fun logError(throwable: Throwable, message: () -> Any?) =
        log(LocationAwareLogger.ERROR_INT, logger.isErrorEnabled, message, throwable)

    override fun logWarn(message: () -> Any?) = log(LocationAwareLogger.WARN_INT, logger.isWarnEnabled, message)

    override fun logInfo(message: () -> Any?) = log(LocationAwareLogger.INFO_INT, logger.isInfoEnabled, message)

    override fun logDebug(message: () -> Any?) = log(LocationAwareLogger.DEBUG_INT, logger.isDebugEnabled, message)

    override fun logTrace(message: () -> Any?) = log(LocationAwareLogger.TRACE_INT, logger.isTraceEnabled, message)

    override fun logFatal(message: () -> Any?) = log(LocationAwareLogger.ERROR_INT, logger.isErrorEnabled, message)

    private companion object {
        val FQCN: String = LocationAwareLoggerWrapper::class.java.name
    }
}
