package app.cylara

import com.evmeto.live.data.remote.dto.CategoryDto

/** UI state for creating an audio room. */
data class CreateCylaRaUiState(
    val categories: List<CategoryDto>,
    val creating: Boolean,
    val error: String?,
    val createdRoomId: Int?,
    /** Block expiry, set when the create was rejected because the user is blocked. */
    val bannedUntil: Long?,
)
