package app.remote.api

/**
 * The home feed's tabs, each with the label its chip shows. The home screen lists only
 * FOLLOWING, EXPLORE and NEW; NEARBY loads the rooms of the country stored in the session.
 */
enum class HomeTab(val label: String) {
    FOLLOWING("Following"),
    EXPLORE("Explore"),
    NEW("New"),
    NEARBY("Nearby"),
}
