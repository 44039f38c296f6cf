package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A casino game as sent by the server.
 *
 * [engine] tells the game kinds apart: `internal` games are playable in the app,
 * `external` ones are not. Per-game bet limits come from [minBet]/[maxBet].
 * Art uses [loadingArt] (banner → thumbnail).
 */
@Serializable
data class GameDto(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val category: String? = null,
    val engine: String = "internal",
    @SerialName("min_bet") val minBet: Long = 0,
    @SerialName("max_bet") val maxBet: Long = 0,
    @SerialName("house_edge") val houseEdge: Double = 0.0,
    @SerialName("is_featured") val isFeatured: Boolean = false,
    @SerialName("is_multiplayer") val isMultiplayer: Boolean = false,
    @SerialName("can_play_in_live") val canPlayInLive: Boolean = false,
    val thumbnail: String? = null,
    val banner: String? = null,
) {
    /**
     * Matching is exact and case-sensitive, so any other engine value is neither playable nor
     * external. A response without an engine field defaults to "internal" and counts as playable.
     */
    val isPlayable: Boolean get() = engine == ENGINE_INTERNAL
    val isExternal: Boolean get() = engine == ENGINE_EXTERNAL

    /** Loading-screen art: a non-blank banner, else the thumbnail (may be null). */
    val loadingArt: String? get() = banner?.takeIf { it.isNotBlank() } ?: thumbnail

    /** Whether the game needs a number guess in the bet form (matched by slug). */
    val needsGuess: Boolean get() = slug == SLUG_LUCKY_NUMBER

    companion object {
        /**
         * The engine default repeats this literal, so changing it here alone would make games sent
         * without an engine unplayable.
         */
        const val ENGINE_INTERNAL = "internal"
        const val ENGINE_EXTERNAL = "external"

        // Slugs of the known internal games.
        const val SLUG_LUCKY_NUMBER = "lucky-number"
        const val SLUG_COIN_FLIP = "coin-flip"
        const val SLUG_LUCKY_DICE = "lucky-dice"
        const val SLUG_SLOT_MACHINE = "slot-machine"
    }
}
