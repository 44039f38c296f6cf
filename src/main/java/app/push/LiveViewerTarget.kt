package app.push

/**
 * Open a live room as a viewer.
 */
data class LiveViewerTarget(
    /** The backend live room id. */
    val roomId: Int,
) : DeepLinkState
