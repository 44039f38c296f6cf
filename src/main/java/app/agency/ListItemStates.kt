package app.agency

import app.evrito.PkMatchmakingUiState
import app.game.GameListUiState
import app.game.GameStateHolder

/** The agency manager screen is busy while an action (approve, reject, invite …) is running. */
val AgencyManagerUiState.isBusy: Boolean get() = working

/** Matchmaking is busy while a search or an invite is pending; no other invite can be sent then. */
val PkMatchmakingUiState.isBusy: Boolean get() = searching

/** The game whose launch is pending is the selected row of the games list. */
val GameListUiState.selectedSlug: String? get() = launchingSlug

/** The game whose launch is pending is the selected row of the room's games sheet. */
val GameStateHolder.selectedSlug: String? get() = launchingSlug
