/*
 * Implements DalroLia by forwarding each call to one config object from
 * AppStoreConfig.createDefaultConfig, and exposes that object's MAC address and card state as
 * Flowables. The Context given to attach is kept only to reach the main shared preferences.
 * setMacAddress reads the saved address from those preferences, so attach needs to run before
 * setMacAddress.
 */
package app.dalrolia

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.preferences.PreferenceKey
import appstore.AppStoreConfig
import io.reactivex.Flowable
import net.galvalia.magstripe.EncodedData
import net.galvalia.phoenix.data.remote.dto.EncoderData

class DalroLiaManager : DalroLia {

    private var context: Context? = null

    /**
     * Looked up again on every access; null until attach stores a context.
     */
    private val preferences: SharedPreferences?
        get() = context?.run {
            this.applicationContext?.getSharedPreferences(PreferenceKey.MAIN_KEY.value, MODE_PRIVATE)
        }
    private val dalroLia = AppStoreConfig.createDefaultConfig()

    override fun load() {
        dalroLia.read()
    }

    override fun attach(context: Context) {
        this.context = context
        dalroLia.attach(context.applicationContext)
    }

    fun observeMacAddress(): Flowable<String> {
        return dalroLia.observeMacAddress()
    }

    /**
     * Passes an empty string when no address is saved, and null before attach has run.
     */
    override fun setMacAddress() {
        dalroLia.setMacAddress(
            preferences?.getString(PreferenceKey.DALROLIA_MAC_ADDRESS.value, "")
        )
    }

    fun observeCardState(): Flowable<String> {
        return dalroLia.observeCardState()
    }

    fun release() {
        dalroLia.destroy()
    }

    override fun reset() {
        dalroLia.reset()
    }

    override fun encodeTrackData(encoderData: EncoderData) {
        val data = EncodedData(encoderData.track1, encoderData.track2, encoderData.track3, "")
        dalroLia.encodeTrackData(data)
    }
}
