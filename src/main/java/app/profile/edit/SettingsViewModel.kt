package app.profile.edit

import androidx.lifecycle.ViewModel
import app.remote.api.AuthRepository
import app.remote.api.CoinSellerRepository
import app.remote.api.ConversationRepository
import app.remote.api.FollowRepository
import app.remote.api.HostRepository
import app.remote.api.SeatRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class SettingsViewModel(
    internal val users: FollowRepository,
    internal val messages: ConversationRepository,
    internal val auth: AuthRepository,
    internal val wallet: SeatRepository,
    internal val host: HostRepository,
    internal val coinSeller: CoinSellerRepository,
) : ViewModel() {
    /**
     * Starts in the loading state, so readers see loading until a job updates the flow.
     */
    internal val mutableState = MutableStateFlow(ProfileUiState(loading = true))
    /**
     * Read-only view of the same flow. Jobs write through mutableState.
     */
    internal val uiState: StateFlow<ProfileUiState> = mutableState
    /**
     * Stays 0 until assigned. Jobs read it when they run, not when they are created.
     */
    internal var userId: Int = 0
}
