/*
 * Fetches a fuller record for one listed user and swaps it into the list state by id, leaving the
 * state untouched when the resolver hands back the same instance.
 */
package app.profile.edit

import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.update

class UserUpdateJob(private val viewModel: FollowListViewModel, private val user: SimpleUserDto) {
    suspend fun label() {
        val fresh = viewModel.profiles.enrichUser(user)
        if (fresh === user) return
        viewModel.mutableState.update { s ->
            s.copy(users = s.users.map { if (it.id == user.id) fresh else it })
        }
    }
}
