/*
 * Refreshes the room host's profile by enriching the stored or id-only profile and writing it back
 * into state.
 */
package app.live.room

import com.evmeto.live.data.remote.dto.SimpleUserDto

internal suspend fun SelfUserRefresh(viewModel: RoomViewModel) {
    // Without a host id there is nothing to refresh, so the call returns and leaves state
    // unchanged.
    val rawCurrentId = viewModel.state.value.hostUserId ?: return
    val current = viewModel.state.value.resolveHostProfile() ?: SimpleUserDto(id = rawCurrentId)
    val refreshed = viewModel.profiles.enrichUser(current.copy(id = rawCurrentId))
    if (refreshed !== current) {
        val stateFlow = viewModel.state
        // Retry until the compare-and-set wins against concurrent state updates.
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(value, value.copy(hostProfile = refreshed))) break
        }
    }
}
