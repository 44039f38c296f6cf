@file:JvmName("LaunchingSlug")

package app.game

/** [state] with [slug] as the game whose launch is pending, every other field kept. */
fun withLaunchingSlug(state: GameListUiState, slug: String?): GameListUiState = state.copy(launchingSlug = slug)

/** [state] with [slug] as the game whose launch is pending, every other field kept. */
fun withLaunchingSlug(state: GameStateHolder, slug: String?): GameStateHolder = state.copy(launchingSlug = slug)
