package app.remote.api

import android.content.Context
import api.DepositApi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * The context may be null, so it must not be assumed present.
 */
internal class TextRequestFactory(
    val api: DepositApi,
    val context: Context?,
) {
    companion object {
        /**
         * Shared plain-text media type, created once when the companion initialises.
         */
        val textMediaType: MediaType = "text/plain".toMediaType()
    }
}
