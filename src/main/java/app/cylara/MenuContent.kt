/*
 * Renders a room's "more" menu, switching between a grid of action tiles and a set of full
 * sub-screens based on the shared screenState value. The main grid is rebuilt from seatState on
 * each recomposition, so the tiles follow the user's host and mic status. Tiles either change
 * screenState to open a sub-screen, or set one of the caller's flags and reset the menu. Every
 * sub-screen callback first sets screenState back to MAIN and then calls the outer onBack,
 * onSelect or onRefresh.
 */
package app.cylara

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.PanTool
import androidx.compose.material.icons.filled.Redeem
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.menu.MoreMenuGrid
import app.rank.RankScreen
import app.rewards.RewardsScreen
import app.shop.StoreScreen
import app.shop.VipScreen
import app.theme.AppColors
import com.evmeto.live.R
import wallet.WalletScreen

/**
 * Draws whichever view screenState names, where null counts as MAIN. Sub-screens get a back action
 * plus wrapped versions of the outer callbacks. The Boolean flags are only ever set to true here;
 * they are never cleared.
 */
@Composable
internal fun MenuContent(
    onBack: (String) -> Unit,
    onSelect: (String) -> Unit,
    onRefresh: () -> Unit,
    screenState: MutableState<MenuMode?>,
    viewModel: CylaRaViewModel,
    context: Context,
    seatState: State<CylaRaUiState>,
    seatRewardFlag: MutableState<Boolean?>,
    requestFlag: MutableState<Boolean?>,
    reportFlag: MutableState<Boolean?>
) {
    // Filling the screen and padding by the safeDrawing insets keeps the grid and sub-screens
    // clear of system bars and display cutouts.
    Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing)) {
        // Returns from a sub-screen to the main menu
        val back = remember { { screenState.value = MenuMode.MAIN } }
        when (screenState.value) {
            // A null screenState shows the main grid, the same as MAIN.
            null, MenuMode.MAIN -> {
                // Rank, Rewards, Store, VIP, Wallet and Share always appear, and the rest depend
                // on the seat state. For example, a non-host who is on the mic and has a seat
                // reward gets nine tiles: the five fixed ones, then Seat reward, Leave mic, Share
                // and Report. A host gets seven: the five fixed ones, then Requests and Share.
                val mainItems = buildList {
                    add(MoreItem(Icons.Filled.Leaderboard, "Rank", RoomColors.rank, 0, remember { { screenState.value = MenuMode.RANK } }))
                    add(MoreItem(Icons.Filled.CardGiftcard, "Rewards", RoomColors.rewards, 0, remember { { screenState.value = MenuMode.REWARDS } }))
                    add(MoreItem(Icons.Filled.Storefront, "Store", RoomColors.store, 0, remember { { screenState.value = MenuMode.STORE } }))
                    add(MoreItem(Icons.Filled.WorkspacePremium, "VIP", RoomColors.vip, 0, remember { { screenState.value = MenuMode.VIP } }))
                    add(MoreItem(Icons.Filled.AccountBalanceWallet, "Wallet", RoomColors.wallet, 0, remember { { screenState.value = MenuMode.WALLET } }))
                    // The seat-reward tile needs both a non-host user and a non-null seatReward.
                    if (!seatState.value.isHost && seatState.value.seatReward != null) {
                        // The action resets the menu to MAIN before raising seatRewardFlag.
                        val openSeatReward = remember {
                            {
                                screenState.value = MenuMode.MAIN
                                seatRewardFlag.value = true
                            }
                        }
                        add(MoreItem(Icons.Filled.Redeem, "Seat reward", RoomColors.rewards, 0, openSeatReward))
                    }
                    if (seatState.value.isHost) {
                        val openRequests = remember {
                            {
                                screenState.value = MenuMode.MAIN
                                requestFlag.value = true
                            }
                        }
                        // The fourth argument is requests.size here, where every other tile passes
                        // 0.
                        add(MoreItem(Icons.Filled.PanTool, "Requests", RoomColors.neutral, seatState.value.requests.size, openRequests))
                    }
                    if (seatState.value.isOnMic() && !seatState.value.isHost) {
                        // This is keyed on viewModel, so the action is rebuilt if a different view
                        // model is passed in. The seat is left before the menu is reset.
                        val leaveMic = remember(viewModel) {
                            {
                                viewModel.leaveSeat()
                                screenState.value = MenuMode.MAIN
                            }
                        }
                        add(MoreItem(Icons.Filled.MicOff, "Leave mic", AppColors.leaveMic, 0, leaveMic))
                    }
                    val share = remember(context, seatState) {
                        {
                            screenState.value = MenuMode.MAIN
                            // If the share text can't be read and getString throws
                            // IllegalStateException, the intent is sent with an empty message
                            // instead.
                            val msg = try { context.getString(R.string.share_message) } catch (expr: IllegalStateException) { "" }
                            val send = Intent(Intent.ACTION_SEND)
                            // The MIME type and the chooser title both come from string resources.
                            send.setType(context.getString(R.string.share_chooser_type))
                            send.putExtra(Intent.EXTRA_TEXT, msg)
                            // Wrapping the send intent in a chooser lets the user pick the target
                            // app each time.
                            context.startActivity(Intent.createChooser(send, context.getString(R.string.share_chooser_title)))
                        }
                    }
                    add(MoreItem(Icons.Filled.Share, "Share", RoomColors.neutral, 0, share))
                    if (!seatState.value.isHost) {
                        val openReport = remember {
                            {
                                screenState.value = MenuMode.MAIN
                                reportFlag.value = true
                            }
                        }
                        add(MoreItem(Icons.Filled.Flag, "Report", RoomColors.neutral, 0, openReport))
                    }
                }
                MoreMenuGrid(mainItems)
            }
            MenuMode.RANK -> {
                // The selected user's id is forwarded through onBack after the menu has been reset
                // to MAIN.
                val openUser = remember(onBack) {
                    { userId: String ->
                        screenState.value = MenuMode.MAIN
                        onBack(userId)
                    }
                }
                RankScreen(back, openUser)
            }
            MenuMode.REWARDS -> {
                // This tile routes with the key "rewards" through onSelect, unlike the Rank
                // screen, which uses onBack.
                val openRewards = remember(onSelect) {
                    {
                        screenState.value = MenuMode.MAIN
                        onSelect("rewards")
                    }
                }
                RewardsScreen(back, openRewards)
            }
            MenuMode.STORE -> {
                // This is keyed on onRefresh, so a new outer callback replaces the cached action.
                // The VIP and Wallet branches repeat the same pattern.
                val refresh = remember(onRefresh) {
                    {
                        screenState.value = MenuMode.MAIN
                        onRefresh()
                    }
                }
                StoreScreen(back, refresh)
            }
            MenuMode.VIP -> {
                val refresh = remember(onRefresh) {
                    {
                        screenState.value = MenuMode.MAIN
                        onRefresh()
                    }
                }
                VipScreen(back, refresh)
            }
            MenuMode.WALLET -> {
                val refresh = remember(onRefresh) {
                    {
                        screenState.value = MenuMode.MAIN
                        onRefresh()
                    }
                }
                // Recharge and withdraw share onSelect and differ only in the key they pass,
                // "recharge" or "withdraw".
                val openRecharge = remember(onSelect) {
                    {
                        screenState.value = MenuMode.MAIN
                        onSelect("recharge")
                    }
                }
                val openWithdraw = remember(onSelect) {
                    {
                        screenState.value = MenuMode.MAIN
                        onSelect("withdraw")
                    }
                }
                // The wallet screen gets four actions: back to the grid, refresh, and the two
                // onSelect routes.
                WalletScreen(back, refresh, openRecharge, openWithdraw)
            }
        }
    }
}
