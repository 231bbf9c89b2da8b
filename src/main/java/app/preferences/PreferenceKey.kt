/*
 * Holds preference keys. Each constant's value is the stored key string. Renaming a constant
 * leaves that key unchanged, but editing a value changes the key itself.
 */
package app.preferences

enum class PreferenceKey(val value: String) {
    /**
     * Its value does not follow the "SharedPreference" prefix that most other keys share.
     */
    MAIN_KEY("PhoenixPreferences"),
    SESSION ("SharedPreferenceSession"),
    LAST_KNOWN_LOCATION ("SharedPreferencesLastKnownLocation"),
    LAST_PRODUCT_HASH ("SharedPreferenceLastProductHash"),
    LAST_METHOD_LIST_HASH ("SharedPreferenceLastMethodListHash"),
    PRODUCTS ("SharedPreferenceProducts"),
    FAVOURITES ("SharedPreferenceFavourites"),
    METHOD_LIST ("SharedPreferenceMethodList"),
    LAST_LOGGED_IN_USERNAME ("SharedPreferenceLastLoggedInUsername"),
    LAST_LOGGED_IN_ACCOUNT_NUMBER ("SharedPreferenceLastLoggedInAccountNumber"),
    LAST_LOGGED_IN_ACCOUNT_PASSWORD ("SharedPreferenceLastLoggedInAccountPassword"),
    CHANNEL ("SharedPreferencesChannel"),
    SUB_DOMAIN ("SharedPreferencesSubDomain"),
    PROXY_ENABLED ("SharedPreferencesProxyEnabled"),
    UROVO_PROXY_ENABLED ("SharedPreferencesUrovoProxyEnabled"),
    /**
     * The constant name and its stored string differ, so look it up by the value
     * "ZalroFenEnabled".
     */
    GALVALIA_PAY_ENABLED ("ZalroFenEnabled"),
    MULTI_LOGON_ENABLED ("MultiLogonEnabled"),
    AUTO_LOGOUT_ENABLED ("AutoLogoutEnabled"),
    LAST_LOGGED_IN_OPERATOR ("SharedPreferenceLastLoggedInOperator"),
    DASHBOARD_SELECTED_TAB_INDEX("SharedPreferenceLastSelectedDashboardTabIndex"),
    DALROLIA_ENABLED ("SharedPreferencesDalroLiaEnabled"),
    DALROLIA_MAC_ADDRESS ("SharedPreferencesDalroLiaMACAddress"),
    OPERATORS("SharedPreferenceOperators"),
    MULTI_LOGIN_USER_NAME("SharedPreferenceMultiLoginUserName"),
    MULTI_LOGIN_PASSWORD("SharedPreferenceMultiLoginPassword"),
    MULTI_LOGIN_PIN("SharedPreferenceMultiLoginPin"),
    HIDE_BALANCE_ENABLED("SharedPreferenceHideBalanceEnabled")

}
