/*
 * Defines an asynchronous settings contract in which each setter takes a nullable value while each
 * getter emits a non-null type, so what a null write means is left to the implementation.
 */
package app.settings2

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Every getter returns Flowable and every setter a Completable, except reset, which returns nothing to
 * wait on.
 */
interface SettingsStore {

    fun isHideBalanceEnabled(): Flowable<Boolean>

    fun setSubDomain(subDomain: String?) : Completable

    /**
     * channelName and subDomain are exposed as properties rather than functions, but they are
     * written through setChannelName and setSubDomain like the other settings.
     */
    val channelName: Flowable<String>

    fun isProxyEnabled() : Flowable<Boolean>

    fun isZalroFenEnabled() : Flowable<Boolean>

    fun setMultiLogonEnabled(enabled: Boolean?) : Completable

    fun isDalroLiaEnabled() : Flowable<Boolean>

    fun setHideBalanceEnabled(enabled: Boolean?) : Completable

    fun setDalroLiaEnabled(enabled: Boolean?) : Completable

    fun isMultiLogonEnabled() : Flowable<Boolean>

    fun setZalroFenEnabled(enabled: Boolean?) : Completable

    fun setChannelName(channelName: String?) : Completable

    val subDomain: Flowable<String>

    fun isAutoLogoutEnabled() : Flowable<Boolean>

    fun setAddress(address: String?) : Completable

    fun setAutoLogoutEnabled(enabled: Boolean?) : Completable

    fun setProxyEnabled(enabled: Boolean?) : Completable

    fun reset()
}
