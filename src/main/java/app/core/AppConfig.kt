package app.core

import app.constants.AppType

/**
 * Mutable, process-scoped app configuration.
 */
object AppConfig {
    /** Base URL built from the sub-domain; empty until [setSubDomain] is called. */
    private var baseUrl = ""

    @JvmStatic
    fun getClientId() = "YOUR_CLIENT_ID"
    @JvmStatic
    fun getPlatformName(): String = "KazAndroid"
    @JvmStatic
    fun getVersionName(): String = "6.5.12"

    @JvmStatic
    fun getBaseUrl(): String {
        // Falls back to the fixed URL until setSubDomain stores a non-empty value.
        return baseUrl.ifEmpty {
            "https://api.vendor.example/apimanager/api_rest/v1/"
        }
    }

    @JvmStatic
    fun getApiUrl(): String {
        // Only a QA build type uses the configurable base URL
        if ("production".equals("QA", ignoreCase = true)) return getBaseUrl()
        return "https://api.vendor.example/apimanager/api_rest/v1/"
    }

    /**
     * These checks compare the fixed platform name case-insensitively, so each result is constant
     * for a build.
     */
    @JvmStatic
    fun isAppStore(): Boolean =
        getPlatformName().equals(AppType.GALVALIA_APP_STORE.value, ignoreCase = true)

    @JvmStatic
    fun isTimpaX(): Boolean =
        getPlatformName().equals(AppType.GALVALIA_TIMPA_X.value, ignoreCase = true)

    @JvmStatic
    fun isTouchSides(): Boolean =
        getPlatformName().equals(AppType.GALVALIA_TOUCH_SIDES.value, ignoreCase = true)

    /** Sets base URL with the given sub-domain. */
    @JvmStatic
    fun setSubDomain(subDomain : String?): String {
        // A null subDomain is concatenated as the text "null". No scheme or trailing slash is
        // checked.
        baseUrl = subDomain+"/apimanager/api_rest/v1/"
        return baseUrl;
    }

    var appId : String = ""
    @JvmField
    var enhancedMode : Boolean = false
    /**
     * Changed only through applyVariant and setRestrictedMode.
     */
    private var restrictedMode : Boolean = false
    @JvmField
    var appKey : String = ""

    /**
     * Sets mode flags by platform type:
     * - APP_STORE: disables enhanced + restricted mode, clears appId
     * - POS / KAZ_2 / TIMPA_PRO: enables enhanced, disables restricted
     * - TIMPA_X: enables enhanced + restricted mode
     * - TOUCH_SIDES: disables both, sets a fixed appId
     */
    @JvmStatic
    fun applyVariant(variant : String?){
        // Values not listed here, including null, leave every flag and appId unchanged.
        if(variant == AppType.GALVALIA_APP_STORE.value){
            enhancedMode = false
            restrictedMode = false
            // The assigned string holds two literal quote characters, not an empty value.
            appId = "\"\""
        }
        else if(variant == AppType.GALVALIA_ANDROID_2.value
            || variant == AppType.GALVALIA_POS.value
            || variant == AppType.GALVALIA_TIMPA_PRO.value){
            enhancedMode = true
            restrictedMode = false
            appId = "\"\""
        }else if(variant == AppType.GALVALIA_TIMPA_X.value){
            enhancedMode = true
            restrictedMode = true
            appId = "\"\""
        }else if(variant == AppType.GALVALIA_TOUCH_SIDES.value){
            enhancedMode = false
            restrictedMode = false
            appId = "\"YOUR_APP_ID\""
        }
    }

    fun setRestrictedMode(mode : Boolean){
        restrictedMode = mode;
    }
}
