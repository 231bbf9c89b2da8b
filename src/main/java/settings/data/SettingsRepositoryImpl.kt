/*
 * Stores app settings in SharedPreferences and exposes them to SettingsStore callers as RxJava
 * streams. Each public setter wraps a private save helper in Completable.create, so nothing is
 * written until the Completable is subscribed, and any exception from the editor reaches the
 * emitter as an error. Each getter defers to a load helper that builds a one-item Flowable from
 * the stored value or a default. Some helpers also push values into the global AppConfig, so
 * subscribing to subDomain or saving the pay flag changes runtime configuration.
 */
package settings.data

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.constants.AppType
import app.core.AppConfig
import app.preferences.PreferenceKey
import app.settings2.SettingsStore
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable

/**
 * Setters write with apply(), so the Completable completes before the disk write finishes, and a
 * null Boolean is saved as false. Getters use defer, so each subscription reads the current value.
 */
class SettingsRepositoryImpl(private val preferences: SharedPreferences) : SettingsStore {

    @SuppressLint("ApplySharedPref")
    override fun setAddress(address: String?) = Completable.create {
        // Writes under the DALROLIA_MAC_ADDRESS key; a null address removes that entry, as
        // putString with null does in SharedPreferences.
        saveDalroLiaMacAddress(address, it)
    }

    override fun setHideBalanceEnabled(enabled: Boolean?) : Completable
        = Completable.create { saveHideBalance(enabled, it) }

    override fun isDalroLiaEnabled(): Flowable<Boolean> =
        Flowable.defer { loadDalroLia() }

    /**
     * Auto logout defaults to on where AppConfig.isAppStore() is false and to off where it is
     * true.
     */
    private fun defaultAutoLogout() = !AppConfig.isAppStore()

    @SuppressLint("ApplySharedPref")
    override fun setMultiLogonEnabled(enabled: Boolean?)
            = Completable.create { saveMultiLogon(enabled, it) }

    override fun isZalroFenEnabled() : Flowable<Boolean>
        = Flowable.defer { loadPayEnabled() }

    override fun isProxyEnabled(): Flowable<Boolean> =
        Flowable.defer { loadProxy() }

    override val channelName: Flowable<String>
        get() = Flowable.defer { loadChannelName() }

    @SuppressLint("ApplySharedPref")
    override fun setSubDomain(subDomain: String?) =
        Completable.create { saveSubDomain(subDomain, it) }

    override fun isAutoLogoutEnabled(): Flowable<Boolean> =
        Flowable.defer { loadAutoLogout() }


    @SuppressLint("ApplySharedPref")
    override fun setChannelName(channelName: String?)
            = Completable.create { saveChannelName(channelName, it) }

    override val subDomain: Flowable<String>
        get() = Flowable.defer { loadSubDomain() }

    override fun isMultiLogonEnabled() =
        Flowable.defer { loadMultiLogon() }

    override fun isHideBalanceEnabled(): Flowable<Boolean> =
        Flowable.defer { loadHideBalance() }

    @SuppressLint("ApplySharedPref")
    override fun setDalroLiaEnabled(enabled: Boolean?)
            = Completable.create{ saveDalroLia(enabled, it)}

    @SuppressLint("ApplySharedPref")
    override fun setZalroFenEnabled(enabled: Boolean?)
            = Completable.create { savePayEnabled(enabled, it) }

    @SuppressLint("ApplySharedPref")
    override fun setProxyEnabled(enabled: Boolean?) =
        Completable.create { saveProxy(enabled, it) }

    override fun setAutoLogoutEnabled(enabled: Boolean?)
            = Completable.create { saveAutoLogout(enabled, it) }

    override fun reset() {
        // Runs synchronously, unlike the other members: it reapplies the app variant from the
        // stored channel name, falling back to the platform name when no channel is stored.
        AppConfig.applyVariant(preferences.getString(PreferenceKey.CHANNEL.value, AppConfig.getPlatformName()))
    }


    private fun saveAutoLogout(enabled: Boolean?, emitter: CompletableEmitter) {
        try {
            preferences.edit().putBoolean(PreferenceKey.AUTO_LOGOUT_ENABLED.value, enabled == true).apply()
            // onComplete fires once apply() has queued the change, and readers in this process
            // already see the new value in memory.
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun saveDalroLia(enabled: Boolean?, emitter: CompletableEmitter) {
        try {
            preferences.edit().putBoolean(PreferenceKey.DALROLIA_ENABLED.value, enabled == true).apply()
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun saveDalroLiaMacAddress(address: String?, emitter: CompletableEmitter) {
        try {
            preferences.edit().putString(PreferenceKey.DALROLIA_MAC_ADDRESS.value, address).apply()
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun saveChannelName(channelName: String?, emitter: CompletableEmitter) {
        try {
            preferences.edit().putString(PreferenceKey.CHANNEL.value, channelName).apply()
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun saveHideBalance(enabled: Boolean?, emitter: CompletableEmitter) {
        try {
            preferences.edit().putBoolean(PreferenceKey.HIDE_BALANCE_ENABLED.value, enabled == true).apply()
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun savePayEnabled(enabled: Boolean?, emitter: CompletableEmitter) {
        try {
            preferences.edit().putBoolean(PreferenceKey.GALVALIA_PAY_ENABLED.value, enabled == true).apply()
            // Also sets AppConfig restricted mode to the same value right after queuing the write,
            // so runtime config follows the flag at once; reading the flag back never touches
            // AppConfig.
            AppConfig.setRestrictedMode(enabled == true)
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun saveMultiLogon(enabled: Boolean?, emitter: CompletableEmitter) {
        try {
            preferences.edit().putBoolean(PreferenceKey.MULTI_LOGON_ENABLED.value, enabled == true).apply()
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun saveProxy(enabled: Boolean?, emitter: CompletableEmitter) {
        try {
            preferences.edit().putBoolean(PreferenceKey.PROXY_ENABLED.value, enabled == true).apply()
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun saveSubDomain(subDomain: String?, emitter: CompletableEmitter) {
        try {
            // A null sub domain removes the key, so the next read returns the built-in default
            // instead.
            preferences.edit().putString(PreferenceKey.SUB_DOMAIN.value, subDomain).apply()
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    /**
     * The one-item Flowable completes after emitting, so a change saved later is not pushed to
     * existing subscribers; they must subscribe again to see it.
     */
    private fun loadAutoLogout() =
        Flowable.just(preferences.getBoolean(PreferenceKey.AUTO_LOGOUT_ENABLED.value, defaultAutoLogout()))

    private fun loadDalroLia() : Flowable<Boolean> =
        Flowable.just(preferences.getBoolean(PreferenceKey.DALROLIA_ENABLED.value, false))

    private fun loadChannelName(): Flowable<String> =
        Flowable.just(preferences.getString(PreferenceKey.CHANNEL.value, AppConfig.getPlatformName()))

    private fun loadHideBalance() : Flowable<Boolean>
        = Flowable.just(preferences.getBoolean(PreferenceKey.HIDE_BALANCE_ENABLED.value, false))

    private fun loadPayEnabled() : Flowable<Boolean>
        = Flowable.just(preferences.getBoolean(PreferenceKey.GALVALIA_PAY_ENABLED.value, AppConfig.getPlatformName().equals(AppType.GALVALIA_TIMPA_X.value, ignoreCase = true)))

    private fun loadMultiLogon() : Flowable<Boolean>
        = Flowable.just(preferences.getBoolean(PreferenceKey.MULTI_LOGON_ENABLED.value, false))

    private fun loadProxy() : Flowable<Boolean>
        = Flowable.just(preferences.getBoolean(PreferenceKey.PROXY_ENABLED.value, true))


    private fun loadSubDomain() : Flowable<String> {
        val subDomain = preferences.getString(PreferenceKey.SUB_DOMAIN.value, "https://testapi.provider.example")
        // Side effect on every subscription: AppConfig's sub domain is overwritten with the stored
        // or default value, with a null result mapped to an empty string.
        AppConfig.setSubDomain(subDomain ?: "")
        return Flowable.just(subDomain)
    }

}
