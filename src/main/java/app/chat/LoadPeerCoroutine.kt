/*
 * Suspending step that writes into the view model's state flow through update, so fields other
 * than peers keep their current values.
 */
package app.chat

import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.coroutines.flow.update

/**
 * เติมโปรไฟล์ของเพื่อน (peer) ผ่าน resolver แล้วบันทึกลง peers-map เมื่อได้อ็อบเจกต์ใหม่กลับมา
 */
class LoadPeerCoroutine(
    private val viewModel: ConversationViewModel,
    private val user: SimpleUserDto
) {
    suspend operator fun invoke() {
        val enriched = viewModel.userResolver.enrichUser(user)
        // Compared by identity: the map changes only when the resolver returns a different object,
        // and a new but equal object still replaces the entry.
        if (enriched !== user) {
            viewModel._uiState.update { it.copy(peers = it.peers + (user.id to enriched)) }
        }
    }
}
