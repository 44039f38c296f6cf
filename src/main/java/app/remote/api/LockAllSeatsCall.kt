package app.remote.api

import com.evmeto.live.data.remote.dto.LockAllRequest

/**
 * The flag is sent inside a LockAllRequest body, and the response is returned unchanged.
 */
suspend fun lockAllSeatsCall(
    holder: GuestTimerRepository,
    liveId: Int,
    locked: Boolean,
): Response<MessageResponse> = holder.api.lockAllSeats(liveId, LockAllRequest(locked = locked))
