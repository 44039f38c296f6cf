package app.push

/**
 * Open a user's profile.
 */
data class ProfileTarget(
    /** The backend user id. */
    val userId: Int,
) : DeepLinkState
