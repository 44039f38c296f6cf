package app.profile.edit

import com.evmeto.live.data.remote.dto.HostTiersDto
import com.evmeto.live.data.remote.dto.UserDto
import com.evmeto.live.data.remote.dto.WalletSummaryDto

/**
 * Screen state, replaced via copy inside update. The owner-only fields wallet, isHost, tiers and
 * canSellCoins fill in independently, in any order, after loading turns false.
 */
data class ProfileUiState(
    val user: UserDto? = null,
    val wallet: WalletSummaryDto? = null,
    // null = not loaded yet; true/false = host status of the signed-in user
    val isHost: Boolean? = null,
    // Host tiers; own profile only (null otherwise / while loading).
    val tiers: HostTiersDto? = null,
    val isMe: Boolean = false,
    // Own profile's coin-seller eligibility.
    val canSellCoins: Boolean = false,
    val loading: Boolean = true,
    val error: String? = null,
    // Profile-screen action state (message / follow / report / block).
    val following: Boolean = false,
    val blocked: Boolean = false,
    val busy: Boolean = false,
    val openConversationId: Int? = null,
    val loggedOut: Boolean = false,
    val toast: String? = null,
) {
    /** The host's rewards row shows once the host tiers (whose rewards it lists) have loaded. */
    val showBonus: Boolean get() = tiers != null
}

/** The same state under the name the profile screen's body reads. */
typealias SettingsUiState = ProfileUiState
