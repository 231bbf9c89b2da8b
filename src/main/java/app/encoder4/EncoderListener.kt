/*
 * Callback contract that receives possibly null EncoderData.
 */
package app.encoder4

import net.galvalia.phoenix.data.remote.dto.EncoderData

interface EncoderListener {
    fun onEncoderData(data: EncoderData?)
}
