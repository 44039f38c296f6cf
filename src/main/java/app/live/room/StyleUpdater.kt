/*
 * Applies one beauty-setting change chosen by field. Cases 0 to 11 return a copy of the
 * BeautySettings with one property replaced, and any other field returns a MessageDto's id.
 * Percentage-style values are divided by 100, so 35 becomes 0.35f. Level and index values are
 * stored as the integer given.
 */
package app.live.room

import app.beauty.BeautySettings
import com.evmeto.live.data.remote.dto.MessageDto

class StyleUpdater(
    private val field: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * A wrong argument type for the chosen field throws ClassCastException instead of returning a
     * value.
     */
    override fun invoke(s: Any?, value: Any?): Any? = when (field) {
        0 -> (s as BeautySettings).copy(whitenLevel = value as Int)
        1 -> (s as BeautySettings).copy(eyeSize = (value as Int) / 100f)
        2 -> (s as BeautySettings).copy(blurLevel = value as Int)
        3 -> (s as BeautySettings).copy(blurPostBleach = value as Int)
        4 -> (s as BeautySettings).copy(ruddiness = (value as Int) / 100f)
        5 -> (s as BeautySettings).copy(saturation = (value as Int) / 100f)
        6 -> (s as BeautySettings).copy(sharpen = (value as Int) / 100f)
        7 -> (s as BeautySettings).copy(jawSizeIndex = value as Int)
        8 -> (s as BeautySettings).copy(faceWidthIndex = value as Int)
        9 -> (s as BeautySettings).copy(jawSlimLevel = value as Int)
        10 -> (s as BeautySettings).copy(faceShortenLevel = value as Int)
        11 -> (s as BeautySettings).copy(noseNarrowLevel = value as Int)
        // Item key for the message list: (index, message) -> message id
        else -> (value as MessageDto).id
    }
}
