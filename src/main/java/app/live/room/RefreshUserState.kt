/*
 * Refetches the selected user for the peek card and merges the result, keeping the current name,
 * avatar or VIP frame where the fetch has none; anything but success changes nothing.
 */
package app.live.room

import app.live.ui.PeekUser
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.refreshUserState(guest: PeekUser) {
    when (val response = users.fetchSingle(guest.id)) {
        is ApiSuccess -> state.update { current ->
            // Only apply the result while the same user is still selected
            val selected = current.peekUser ?: return@update current
            // A different user may have been selected while the fetch was running.
            if (selected.id != guest.id) return@update current
            val fetched = response.data

            // A blank fetched name, such as "", keeps the name already shown.
            val resolvedName = fetched.name.ifBlank { selected.name }
            // Avatar order: the fetched one, then its profile's, then the current one.
            val resolvedAvatar = fetched.avatar
                ?: fetched.profile?.avatar
                ?: selected.avatar

            val resolvedVipFrame = fetched.vipFrame
                ?: selected.vipFrame

            current.copy(
                peekUser = PeekUser(
                    id = selected.id,
                    name = resolvedName,
                    avatar = resolvedAvatar,
                    vipFrame = resolvedVipFrame,
                    isHost = selected.isHost,
                ),
                peekFollowing = fetched.isFollowing,
                peekFollowKnown = true,
            )
        }

        else -> Unit
    }
}
