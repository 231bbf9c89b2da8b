package app.settings2

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Every getter returns Flowable and every setter a Completable, except reset, which returns nothing to
 * wait on.
 */
interface SettingsStore {

    fun isEnabled(): Flowable<Boolean>

    fun setSubDomain(subDomain: String?) : Completable

    val subDomain: Flowable<String>

    fun isBiometricEnabled() : Flowable<Boolean>

    fun isPushEnabled() : Flowable<Boolean>

    /**
     * The boolean setters all accept null.
     */
    fun setPushEnabled(enabled: Boolean?) : Completable

    fun isAnalyticsEnabled() : Flowable<Boolean>

    fun setAnalyticsEnabled(enabled: Boolean?) : Completable

    fun setDebugMode(enabled: Boolean?) : Completable

    fun isDebugEnabled() : Flowable<Boolean>

    fun setCrashReporting(enabled: Boolean?) : Completable

    fun setChannelName(channelName: String?) : Completable

    val channelName: Flowable<String>

    fun isAutoLogoutEnabled() : Flowable<Boolean>

    fun setAddress(address: String?) : Completable

    fun setNotificationsEnabled(enabled: Boolean?) : Completable

    fun setLocationEnabled(enabled: Boolean?) : Completable

    fun reset()
}
