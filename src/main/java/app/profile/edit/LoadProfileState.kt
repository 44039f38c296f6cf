/*
 * Runs as one suspend call per profile load. It picks the user id, writes identity and loading
 * flags to the view model's state flow, and awaits the user fetch. For the own profile it then
 * starts four independent coroutines in viewModelScope and returns without waiting for them.
 */
package app.profile.edit

import androidx.lifecycle.viewModelScope
import app.network.safeEmptyApiCall
import app.remote.api.deleteItemSuspend
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Load the profile: resolve the user (own when no id), mark whether it's me,
 * then, for the own profile, load wallet, host status, tiers and coin-seller eligibility.
 */
internal class LoadProfileState(
    private val viewModel: SettingsViewModel,
    private val requestedId: Int,
) {
    suspend fun run() {
        val myId = viewModel.userRepository.session.currentUserId()
        // A requestedId of 0 means the own profile, and with no session id the fallback is 0; e.g.
        // requestedId 0 with myId 7 gives userId 7, while requestedId 12 keeps 12.
        viewModel.userId = if (requestedId != 0) requestedId else (myId ?: 0)
        // isMe is written before the fetch, so the owner-only block below runs whether or not the
        // fetch succeeds.
        viewModel.mutableState.update { it.copy(isMe = myId != null && viewModel.userId == myId, loading = true) }

        when (val result = viewModel.userRepository.fetchSingle(viewModel.userId)) {
            is ApiSuccess -> {
                val userDto = result.data
                viewModel.mutableState.update {
                    it.copy(
                        user = userDto,
                        loading = false,
                        error = null,
                        following = userDto.isFollowing,
                        blocked = userDto.isBlocked,
                    )
                }
                // Only for another user's profile.
                if (myId == null || viewModel.userId != myId) {
                    // The call's result is dropped, so its outcome never changes the state.
                    safeEmptyApiCall { deleteItemSuspend(viewModel.userRepository, viewModel.userId) }
                }
            }
            is ApiError -> viewModel.mutableState.update { it.copy(loading = false, error = result.message) }
            else -> Unit
        }

        // Owner-only data: wallet, host status, tiers and coin-seller eligibility.
        if (viewModel.mutableState.value.isMe) {
            // Each launch writes a different field through update, so they can finish in any
            // order; a failed call leaves its field at its previous value.
            viewModel.viewModelScope.launch {
                val result = viewModel.walletRepository.load()
                if (result is ApiSuccess) {
                    viewModel.mutableState.update { it.copy(wallet = result.data) }
                }
            }
            viewModel.viewModelScope.launch {
                val result = viewModel.authRepository.checkBanStatus()
                if (result is ApiSuccess) {
                    viewModel.mutableState.update { it.copy(isHost = result.data.isHost) }
                }
            }
            viewModel.viewModelScope.launch {
                val result = viewModel.hostRepository.getHostTiers()
                if (result is ApiSuccess) {
                    viewModel.mutableState.update { it.copy(tiers = result.data) }
                }
            }
            viewModel.viewModelScope.launch {
                val status = viewModel.coinSellerRepository
                    .fetchCoinSellerStatus()
                    .let { (it as? ApiSuccess)?.data }
                // Unlike the other three, a failure here still writes, setting canSellCoins to
                // false.
                viewModel.mutableState.update { it.copy(canSellCoins = status?.canSell == true) }
            }
        }
    }
}
