package app.remote.api

import com.evmeto.live.data.remote.dto.LockAllRequest

/** Locks or unlocks all seats with a lockAllSeats(roomId, LockAllRequest) call. */
internal suspend fun RoomSyncRepository.lockAllCoroutine(
    roomId: Int,
    isLocked: Boolean
) = api.lockAllSeats(roomId, LockAllRequest(lock = isLocked))
