package app.cylara

/** UI state for creating an audio room. */
data class CreateCylaRaUiState(
    val categories: List<RoomCategoryDto>,
    val creating: Boolean,
    val error: String?,
    val createdRoomId: Int?,
    /** Block expiry, set when the create was rejected because the user is blocked. */
    val bannedUntil: Long?,
)
