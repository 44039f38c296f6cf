package app.live.room

import com.evmeto.live.data.remote.dto.CategoryDto

/**
 * A null bannedUntil reads as 0, so it never counts as banned.
 */
data class GoLiveUiState(
    val categories: List<Pair<CategoryDto, Boolean>>,
    val creating: Boolean,
    val error: String?,
    @JvmField val createdRoomId: Int?,
    /** Epoch millis until which the ban lasts. */
    val bannedUntil: Long?,
    val banReason: String?,
) {
    /** True while the ban is still in effect. */
    val isBanned: Boolean
        get() = (bannedUntil ?: 0L) > System.currentTimeMillis()
}
