package app.ui.screens

import app.auth.PasswordViewModel
import app.auth.UiState
import app.shop.ui.ShopViewModel
import app.shop.ui.StoreUiState
import app.vip.VipUiState
import app.vip.VipViewModel
import kotlinx.coroutines.flow.StateFlow

// The screens in ComposeUtils read the view models' state under these names; each one is the
// same value as the declared member it returns.

/** The change-password error message (UiState.errorMessage). */
internal val UiState.error: String? get() = errorMessage

/** The change-password success message (UiState.successMessage). */
internal val UiState.message: String? get() = successMessage

/** Clears both change-password messages. */
internal fun PasswordViewModel.clearMessages() = clearError()

/** The store state (ShopViewModel.state). */
internal val ShopViewModel.uiState: StateFlow<StoreUiState> get() = state

/** The store's one-shot toast text. */
internal val StoreUiState.message: String? get() = toast

/** The VIP screen state (VipViewModel.state). */
internal val VipViewModel.uiState: StateFlow<VipUiState> get() = state

/** Clears the VIP error and info messages. */
internal fun VipViewModel.clearMessages() = resetState()

/** The VIP info message (VipUiState.info). */
internal val VipUiState.message: String? get() = info

/** The coin balance shown on the VIP screen (VipUiState.balance). */
internal val VipUiState.coins: Long get() = balance
