package com.galvalia.kazangfilelogger.worker

import android.content.Context
import androidx.annotation.Keep
import com.galvalia.kazangfilelogger.worker.model.LogEvent

/**
 * Keep stops code shrinking from removing or renaming this interface and its methods.
 */
@Keep
interface Klogging {
    /**
     * Starts the logging service. Events will only be logged to file if the logging service is
     * running
     */
    fun initializeKlogger(context: Context?)

    /**
     * Logs an event to the current event File
     *
     * @param event
     * some loggable information
     */
    fun logEvent(event: LogEvent)
}
