/*
 * Holds profile-screen state in a StateFlow and starts each user action as its own coroutine in
 * viewModelScope. Each action hands the work to a job object that receives the view model itself.
 * The jobs read the repositories and userId from it and write their results back through
 * mutableState, which uiState exposes read-only.
 */
package app.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.AuthRepository
import app.remote.api.CoinSellerRepository
import app.remote.api.FollowRepository
import app.remote.api.HostRepository
import app.remote.api.LiveApiHolder
import app.remote.api.SeatRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    internal val userRepository: FollowRepository,
    internal val messageRepository: LiveApiHolder,
    internal val authRepository: AuthRepository,
    internal val walletRepository: SeatRepository,
    internal val hostRepository: HostRepository,
    internal val coinSellerRepository: CoinSellerRepository,
) : ViewModel() {
    /**
     * Starts in the loading state, so the screen shows loading before load has answered.
     */
    internal val mutableState = MutableStateFlow(ProfileUiState(loading = true))
    internal val uiState: StateFlow<ProfileUiState> = mutableState
    /**
     * ToggleVisibilityJob uses this as the target user of both its follow and unfollow calls.
     */
    internal var userId: Int = 0

    /** Loads the profile of [userId], 0 meaning the signed-in user (LoadProfileState). */
    fun load(userId: Int) {
        viewModelScope.launch { LoadProfileState(this@SettingsViewModel, userId).run() }
    }

    fun submitReport(reason: String, details: String?) {
        viewModelScope.launch { SubmitReport(this@SettingsViewModel, reason, details).run() }
    }

    fun toggleFollow() {
        viewModelScope.launch { ToggleVisibilityJob(this@SettingsViewModel).run() }
    }

    fun startChat() {
        viewModelScope.launch { OpenConversation(this@SettingsViewModel).run() }
    }
}
