package app.evrito

/**
 * Any returned value is ignored, and uiState is not updated.
 */
internal suspend fun PkMatchmakingViewModel.PkMatchCancelAction(matchId: Int) {
    repo.cancelPkMatch(matchId)
}
