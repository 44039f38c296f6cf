/*
 * Fills in the room's host when the view model's state lacks one, in two stages. It first
 * refetches the room through owner.repo and merges the result into state. Only if that still
 * leaves host null does it look up the user at state.hostUserId through owner.users and build a
 * SimpleUserDto from that profile. A failed fetch leaves state unchanged, and nothing runs when a
 * host is already present.
 */
package app.live.room

import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.update
import app.result.ApiResult

internal class RoomHostSync(
    private val owner: RoomViewModel,
    private val roomId: Int,
) {
    suspend fun run() {
        // The whole routine is skipped once a host exists, so calling run again after a success
        // makes no fetch.
        if (owner.state.value.room?.host == null) {
            val roomResult = owner.repo.fetchRoom(roomId)
            if (roomResult is ApiResult.Success) {
                val freshRoom = roomResult.data
                // Fill only the fields the current room is missing; with no room yet, take the fetched one.
                owner.state.update { st -> st.copy(room = st.room?.let {
                    // For example, a current title of "" with a fetched title of "Live" becomes
                    // "Live", while a non-blank title and any non-null host, hostId, cover or
                    // start time are kept.
                    it.copy(
                        host = it.host ?: freshRoom.host,
                        hostId = it.hostId ?: freshRoom.hostId,
                        title = it.title.ifBlank { freshRoom.title },
                        coverImage = it.coverImage ?: freshRoom.coverImage,
                        startedAt = it.startedAt ?: freshRoom.startedAt,
                    )
                } ?: freshRoom) }
            }
            // State is reread here because the merge above may have supplied the host; this
            // fallback only runs when the refetch failed or also had no host.
            if (owner.state.value.room?.host == null) {
                val hostId = owner.state.value.hostUserId
                if (hostId != null) {
                    val profileResult = owner.users.fetchSingle(hostId)
                    if (profileResult is ApiResult.Success) {
                        val profile = profileResult.data
                        // If state.room is still null, room?.copy yields null and the profile is
                        // dropped, so this step can only patch an existing room.
                        owner.state.update { st -> st.copy(room = st.room?.copy(host = SimpleUserDto(
                            id = profile.id,
                            username = profile.username,
                            avatar = profile.avatar,
                            displayName = profile.displayName,
                            vipBadge = profile.vipBadge,
                            vipFrame = profile.vipFrame,
                        ))) }
                    }
                }
            }
        }
    }
}
