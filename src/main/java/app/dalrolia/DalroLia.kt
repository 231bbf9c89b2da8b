/*
 * Declares context attachment, loading, MAC address setup, reset and track-data encoding for an
 * implementation.
 */
package app.dalrolia

import android.content.Context
import net.galvalia.phoenix.data.remote.dto.EncoderData

interface DalroLia {
    fun load()
    fun attach(context: Context)
    fun setMacAddress()
    fun reset()
    fun encodeTrackData(encoderData: EncoderData)
}
