/*
 * Extends the SLF4J Logger with logging calls that take message-producing lambdas, including an
 * error variant that also carries a throwable.
 */
package logging

import org.slf4j.Logger

interface Logger2 : Logger {

    fun logError(throwable: Throwable, message: () -> Any?)
    fun logWarn(message: () -> Any?)
    fun logInfo(message: () -> Any?)
    fun logDebug(message: () -> Any?)
    fun logTrace(message: () -> Any?)
    fun logFatal(message: () -> Any?)
}
