/*
 * Wraps single view model calls in top-level functions that take the view model as their only
 * argument, so each can be handed to a screen as a function reference. Every function forwards
 * straight to one method and returns nothing. None checks state, catches errors or chains calls,
 * so ordering and error handling stay inside the view models.
 */
package app.agency

import app.cylara.CylaRaViewModel
import app.game.GamesViewModel
import app.home.HomeViewModel
import app.gift.sheet.GiftStoreViewModel
import app.earnings.ui.HostEarningsViewModel
import app.earnings.ui.HostTasksViewModel
import app.live.room.LiveRoomViewModel
import notifications.NotificationViewModel
import app.profile.edit.SettingsViewModel
import app.shop.ui.ShopViewModel
import app.support.SupportListViewModel
import app.support.SupportTicketViewModel
import app.support.SupportViewModel
import app.vip.VipViewModel
import wallet.DepositViewModel
import wallet.DepositViewModel2
import wallet.TransactionsViewModel

/** No-argument view model actions handed to screens as click callbacks. */
internal fun loadAgency(viewModel: AgencyViewModel) { viewModel.load() }

internal fun sendAgencyInvite(viewModel: AgencyViewModel) { viewModel.sendInvite() }

internal fun createAgencyLink(viewModel: AgencyViewModel) { viewModel.createLink() }

/**
 * raiseHand and raiseHandAlt call the same method, so they behave the same whichever one is wired
 * to a control.
 */
internal fun raiseHand(viewModel: CylaRaViewModel) { viewModel.raiseHand() }

internal fun raiseHandAlt(viewModel: CylaRaViewModel) { viewModel.raiseHand() }

internal fun toggleCylaRaFollowPeek(viewModel: CylaRaViewModel) { viewModel.toggleFollowPeek() }

internal fun toggleCylaRaFollowPeekAlt(viewModel: CylaRaViewModel) { viewModel.toggleFollowPeek() }

internal fun messageCylaRaPeek(viewModel: CylaRaViewModel) { viewModel.messagePeek() }

internal fun refreshHome(viewModel: HomeViewModel) { viewModel.refresh() }

internal fun loadGames(viewModel: GamesViewModel) { viewModel.loadGames() }

internal fun loadGamesAlt(viewModel: GamesViewModel) { viewModel.loadGames() }

internal fun loadGiftStore(viewModel: GiftStoreViewModel) { viewModel.load() }

internal fun loadHostTasks(viewModel: HostTasksViewModel) { viewModel.load() }

internal fun loadHostEarnings(viewModel: HostEarningsViewModel) { viewModel.load() }

internal fun leaveStage(viewModel: LiveRoomViewModel) { viewModel.leaveStage() }

internal fun toggleLiveRoomFollowPeek(viewModel: LiveRoomViewModel) { viewModel.toggleFollowPeek() }

internal fun toggleLiveRoomFollowPeekAlt(viewModel: LiveRoomViewModel) { viewModel.toggleFollowPeek() }

internal fun messageLiveRoomPeek(viewModel: LiveRoomViewModel) { viewModel.messagePeek() }

internal fun loadNotifications(viewModel: NotificationViewModel) { viewModel.load() }

/**
 * toggleFollow forwards to SettingsViewModel's toggleFollow; whether that follows or unfollows is
 * decided inside the view model.
 */
internal fun toggleFollow(viewModel: SettingsViewModel) { viewModel.toggleFollow() }

internal fun startChat(viewModel: SettingsViewModel) { viewModel.startChat() }

/**
 * On ShopViewModel this calls loadGames, not a method named load.
 */
internal fun loadShop(viewModel: ShopViewModel) { viewModel.loadGames() }

internal fun loadSupport(viewModel: SupportViewModel) { viewModel.load() }

internal fun loadTickets(viewModel: SupportListViewModel) { viewModel.loadTickets() }

internal fun loadSupportTicket(viewModel: SupportTicketViewModel) { viewModel.load() }

internal fun loadVipData(viewModel: VipViewModel) { viewModel.loadVipData() }

internal fun loadDeposit(viewModel: DepositViewModel2) { viewModel.load() }

/**
 * The page number is fixed at 1 here instead of being taken from the caller.
 */
internal fun loadFirstTransactionsPage(viewModel: TransactionsViewModel) { viewModel.loadPage1(1) }

/**
 * DepositViewModel (used here and by submitDeposit) and DepositViewModel2 (used by loadDeposit)
 * are separate types, so passing the wrong one fails to compile.
 */
internal fun loadDepositOptions(viewModel: DepositViewModel) { viewModel.load() }

internal fun submitDeposit(viewModel: DepositViewModel) { viewModel.submit() }
