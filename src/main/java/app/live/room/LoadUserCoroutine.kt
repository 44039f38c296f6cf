/*
 * Enriches a guest's profile, starting from the given DTO or a bare one built from userId, and
 * records the result in the room state's guestProfiles map.
 */
package app.live.room

import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadUserCoroutine(
    private val user: SimpleUserDto?,
    private val userId: Int,
    private val viewModel: LiveRoomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val incoming = user ?: SimpleUserDto(userId)
        // Resolve the full profile; it is cached only when it has a name.
        val enriched = viewModel.profiles.enrichUser(incoming)
        if (!enriched.name.isBlank()) {
            // Map addition keeps one entry per userId, so loading the same user again replaces the
            // earlier profile.
            viewModel.getState().update { state ->
                state.copy(guestProfiles = state.guestProfiles + (userId to enriched))
            }
        }
    }
}
