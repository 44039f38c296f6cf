package com.evmeto.live.data.remote.dto

import java.util.Locale

/**
 * Gift animation formats. [resolve] picks the explicit animation type when given,
 * otherwise infers it from the media file's extension.
 */
object GiftAnimationTypes {
    const val LOTTIE = "lottie"
    const val SVGA = "svga"
    const val NONE = "none"

    fun resolve(animationType: String?, mediaFileUrl: String?): String {
        // A non-blank explicit type is returned lowercased, even if unrecognised.
        animationType?.takeIf { it.isNotBlank() }?.lowercase()?.let { return it }
        // Query string dropped so "gift.SVGA?v=2" still ends with ".svga".
        val path = mediaFileUrl?.substringBefore('?')?.lowercase().orEmpty()
        return when {
            path.endsWith(".svga") -> SVGA
            path.endsWith(".json") -> LOTTIE
            else -> NONE
        }
    }
}
