/*
 * Lists the app channel names, each with its string value. performLogin compares the login channel
 * with GALVALIA_TOUCH_SIDES.value.
 */
package app.constants

enum class AppType(val value: String) {
    GALVALIA_POS("GalvaliaPOS"),
    GALVALIA_ANDROID_2("KazangAndroid2"),
    GALVALIA_APP_STORE("KazAndroid"),
    GALVALIA_TOUCH_SIDES("KazTouchSides"),
    GALVALIA_TIMPA_X("KazTimpaX"),
    GALVALIA_TIMPA_PRO("KazTimpaPro"),
    GALVALIA_VALORI("KazValori");

    companion object {
        /**
         * Matches values exactly and with case, unlike the case-insensitive check in performLogin.
         * "KazValori" gives GALVALIA_VALORI, while null or an unknown string gives null.
         */
        fun findByValue(value: String?) : AppType? {
            for (appType in AppType.values()) {
                if (appType.value == value) {
                    return appType
                }
            }
            return null
        }
    }
}
