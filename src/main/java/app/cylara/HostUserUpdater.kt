/*
 * Enriches the host's profile through the profile repository and stores the result as hostProfile.
 */
package app.cylara

import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.update

internal suspend fun CylaRaViewModel.hostUserUpdater() {
    // Prefers the room's hostId and returns without work when neither source gives an id.
    val hostId = state.value.room?.hostId ?: state.value.resolveHostProfile()?.id ?: return
    val raw = state.value.resolveHostProfile() ?: SimpleUserDto(id = hostId)
    val user = raw.copy(id = hostId)
    val enriched = profileRepository.enrichUser(user)
    // State is written only when enrichUser returns a different instance from raw.
    if (enriched !== raw) {
        state.update { it.copy(hostProfile = enriched) }
    }
}
