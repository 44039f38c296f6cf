package app.live.ui

/** The tabs of the bottom bar (LiveNavBar); the first three are shown by the "main" route. */
enum class NavTab {
    HOME,
    PARTY,
    MESSAGES,
    PROFILE,
}
