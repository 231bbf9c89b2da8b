package logging3

import android.content.Context
import com.galvalia.kazangfilelogger.worker.Klogging
import com.galvalia.kazangfilelogger.worker.model.LogEvent

/**
 * Both overrides have empty bodies, so initialization and logged events have no effect.
 */
class FileLogger : Klogging {
    override fun initializeKlogger(context: Context?) {
    }

    override fun logEvent(event: LogEvent) {
    }
}
