package app.remote.api

/**
 * Takes no identifiers and returns the whole list from getMyGuestRewards.
 */
suspend fun leaveLiveCall(holder: GuestTimerRepository): Response<List<GuestRewardDto>> =
    holder.api.getMyGuestRewards()
