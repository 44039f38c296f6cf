/*
 * Enriches a bare user built from myUserId and stores it as meUser; skipped while myUserId is
 * null.
 */
package app.cylara

import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.update

internal suspend fun CylaRaViewModel.latestHostUpdater() {
    val userId = state.value.myUserId ?: return
    val me = SimpleUserDto(id = userId)
    val enriched = profileRepository.enrichUser(me)
    state.update { it.copy(meUser = enriched) }
}
