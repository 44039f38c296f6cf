package app.game

import com.evmeto.live.data.remote.dto.GameDto

/**
 * State of the games sheet in a room (GameClickCallback). gameId holds the launch URL of the game
 * being opened and game the game itself; both stay null until a launch succeeds.
 */
data class GameStateHolder(
    @JvmField val games: List<GameDto>,
    @JvmField val launchingSlug: String?,
    @JvmField val gameId: String?,
    @JvmField val game: GameDto?,
    @JvmField val error: String?,
)
