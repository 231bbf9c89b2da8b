package logging.impl

import logging.Logger2
import org.slf4j.Logger

/**
 * [Logger2] over a plain SLF4J logger: a message lambda runs only when its level is enabled. SLF4J has no fatal level:
 * fatal goes out as an error.
 */
class PlainLoggerWrapper(private val logger: Logger) : Logger2, Logger by logger {

    override fun logError(throwable: Throwable, message: () -> Any?) {
        if (logger.isErrorEnabled) logger.error(message().toString(), throwable)
    }

    override fun logWarn(message: () -> Any?) {
        if (logger.isWarnEnabled) logger.warn(message().toString())
    }

    override fun logInfo(message: () -> Any?) {
        if (logger.isInfoEnabled) logger.info(message().toString())
    }

    override fun logDebug(message: () -> Any?) {
        if (logger.isDebugEnabled) logger.debug(message().toString())
    }

    override fun logTrace(message: () -> Any?) {
        if (logger.isTraceEnabled) logger.trace(message().toString())
    }

    override fun logFatal(message: () -> Any?) {
        if (logger.isErrorEnabled) logger.error(message().toString())
    }
}
