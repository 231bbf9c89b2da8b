/*
 * Accepts any non-empty file name that contains ".apk" anywhere, not only at the end.
 */
package app.storage

import android.text.TextUtils
import java.io.File
import java.io.FilenameFilter

class ApkFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        return !TextUtils.isEmpty(name) && name.contains(".apk")
    }

}
