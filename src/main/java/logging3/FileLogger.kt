/*
 * Connects the Klogging hooks to Klog: initializeKlogger starts the service with device metadata,
 * and logEvent forwards each event unchanged.
 */
package logging3

import android.content.Context
import com.galvalia.kazangfilelogger.worker.Klogging
import com.galvalia.kazangfilelogger.worker.model.LogEvent
import com.galvalia.kazangfilelogger.Klog
import com.galvalia.kazangfilelogger.worker.model.DeviceMetaData
import app.core.AppConfig
import device.info.PermissionDeviceInfo

/**
 * Starts the Kazang file logger (Klog): today's event file and its daily upload.
 */
class FileLogger : Klogging {
    override fun initializeKlogger(context: Context?) {
        val id = context?.let { PermissionDeviceInfo.instance.getDeviceId(it) }
        // With a null context, both the id and the metadata are null; the id fills two metadata
        // fields.
        Klog.initService(context, context?.let { DeviceMetaData(id, AppConfig.getVersionName(), null, null, id, null, null).apply { resetDate() } })
    }

    override fun logEvent(event: LogEvent) {
        Klog.logEvent(event)
    }
}
