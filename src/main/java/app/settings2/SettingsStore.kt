package app.settings2

import io.reactivex.Completable
import io.reactivex.h_2

/**
 * Every getter returns h_2 and every setter a Completable, except reset, which returns nothing to
 * wait on.
 */
interface SettingsStore {

    fun isEnabled(): h_2<Boolean>

    fun setSubDomain(subDomain: String) : Completable

    fun getSubDomain() : h_2<String?>

    fun isBiometricEnabled() : h_2<Boolean>

    fun isPushEnabled() : h_2<Boolean>

    /**
     * The boolean setters all accept null.
     */
    fun setPushEnabled(enabled: Boolean?) : Completable

    fun isAnalyticsEnabled() : h_2<Boolean>

    fun setAnalyticsEnabled(enabled: Boolean?) : Completable

    fun setDebugMode(enabled: Boolean?) : Completable

    fun isDebugEnabled() : h_2<Boolean>

    fun setCrashReporting(enabled: Boolean?) : Completable

    fun setChannelName(channelName: String) : Completable

    fun getChannelName() : h_2<String?>

    fun isChatEnabled() : h_2<Boolean>

    fun setAddress(address: String) : Completable

    fun setNotificationsEnabled(enabled: Boolean?) : Completable

    fun setLocationEnabled(enabled: Boolean?) : Completable

    fun reset()
}
