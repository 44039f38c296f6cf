/*
 * Enriches seat users whose profiles are incomplete and writes the new profiles back into the
 * seats.
 */
package app.cylara

import kotlinx.coroutines.flow.update

internal suspend fun CylaRaViewModel.seatUserLoader() {
    val users = state.value.seats
        .mapNotNull { it.user }
        .filter { !profileRepository.hasCompleteProfile(it) }
        .distinctBy { it.id }
    if (users.isEmpty()) return

    // Keeps only users for which enrichUser returned a new instance, keyed by id.
    val enriched = users.mapNotNull { user ->
        val completeUser = profileRepository.enrichUser(user)
        if (completeUser !== user) user.id to completeUser else null
    }.toMap()
    if (enriched.isEmpty()) return

    // Matches by id against the current seats, so seats changed meanwhile still get updated.
    state.update {
        it.copy(
            seats = it.seats.map { seat ->
                val user = seat.user ?: return@map seat
                val completeUser = enriched[user.id] ?: return@map seat
                seat.copy(user = completeUser)
            }
        )
    }
}
