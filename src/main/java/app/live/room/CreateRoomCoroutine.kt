package app.live.room

import kotlinx.coroutines.flow.update

/**
 * Declared suspend inline so it can touch the view model's internal members.
 */
internal suspend inline fun LiveRoomViewModel2.createRoomCoroutine(title: String, description: String, maxGuests: Int?) {
    // A stored block expiry stops creation before any network call, and the form is released.
    session.readExpiry()?.let {
        uiState.update { state ->
            state.copy(
                isSubmitting = false,
                error = "You can't go live yet — ${formatTimeLeft(it)} left on your block.",
                blockedUntil = it
            )
        }
        return
    }
    when (val r = live.createLive(title, description, maxGuests)) {
        is ApiSuccess -> {
            // A missing room or id becomes 0, which the check below treats as failure.
            val roomId = r.data.room?.id ?: 0
            uiState.update {
                if (roomId > 0) it.copy(isSubmitting = false, createdRoomId = roomId)
                else it.copy(isSubmitting = false, error = "The server did not return a room id. Please try again.")
            }
        }
        is ApiError -> {
            uiState.update { it.copy(isSubmitting = false, error = r.message) }
            // A 403 makes the view model reload its block state after the error is shown.
            if (r.code == 403) refreshBlockState()
        }
    }
}
