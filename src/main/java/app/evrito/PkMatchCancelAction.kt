/*
 * Forwards a cancel request for one match id to the repository.
 */
package app.evrito

class PkMatchCancelAction(
    private val viewModel: PkMatchmakingViewModel,
    private val matchId: Int,
) {
    suspend fun run() {
        viewModel.repository.cancelMatch(matchId)
    }
}
