/*
 * Holds the single default APK file name as an enum-wrapped string.
 */
package app.constants2

enum class ApkName(val value: String){
    DEFAULT_APK_NAME("GalvaliaApp.apk"),
}
