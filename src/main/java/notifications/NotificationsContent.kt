/*
 * A single function object serves three unrelated bodies, chosen by type. Type 0 fills a lazy list
 * with one row per notification. Type 1 records an incoming gift for a match screen. Every other
 * type builds a wallet list. The first constructor fixes type 0 with typed callbacks. The second
 * takes untyped values, and each field is cast when invoke runs. A value of the wrong kind for the
 * chosen type therefore fails with ClassCastException only at that point.
 */
package notifications

import app.agency.AgencyDashboardItems
import app.agency.AgencyListItemContent
import agency.ItemsContent
import com.evmeto.live.data.remote.dto.GiftDto
import com.evmeto.live.data.remote.dto.PkMatchDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import app.live.ui.GiftAnimation
import components.IndexedSlotContent
import app.compose.ButtonStyle
import app.cylara.HomeContentLambda
import app.chat.KeyedItemFunction
import lazylist.LazyListScope
import app.earnings.ui.ListKeyLambdaFactory
import app.live.room.ListElementMapper
import app.evrito.EvriToUiState
import app.evrito.EvriToViewModel
import runtime.MutableState
import runtime.State
import app.deleteaccount.ComposeSlotContent
import wallet.TransactionContentType
import wallet.WalletScreenKt
import wallet.WalletStyles
import wallet.WalletUiState
import wallet.WalletViewModel

// Shared by several screens; [type] selects which body runs and how the captured values are read.
@Suppress("UNCHECKED_CAST")
class NotificationsContent : (Any?) -> Unit {
    /**
     * 0 when built by the first constructor. With the second constructor, any value other than 0
     * or 1 takes the last branch.
     */
    val type: Int
    /**
     * Read on every invoke and cast per branch: to NotificationsUiState, EvriToUiState or
     * WalletUiState.
     */
    val state: State<*>
    /**
     * For type 0 a NotificationViewModel, for type 1 an EvriToViewModel, otherwise invoked as a ()
     * -> Unit.
     */
    val viewModel: Any?
    val onUserClick: Any?
    val onRetry: Any?
    val onAction: Any?
    val onDismiss: Any?

    constructor(
        state: State<*>,
        viewModel: NotificationViewModel,
        onUserClick: (Int) -> Unit,
        onRetry: (Int) -> Unit,
        onAction: (Int?, String?) -> Unit,
        onDismiss: (String) -> Unit,
    ) {
        // Type 0 is fixed here, so this constructor always produces the notification list body.
        type = 0
        this.state = state
        this.viewModel = viewModel
        this.onUserClick = onUserClick
        this.onRetry = onRetry
        this.onAction = onAction
        this.onDismiss = onDismiss
    }

    constructor(
        viewModel: Any?,
        onUserClick: Any?,
        state: State<*>,
        onRetry: Any?,
        onDismiss: Any?,
        onAction: Any?,
        type: Int,
    ) {
        // Parameters come in a different order from the first constructor but are assigned by
        // name, so each field receives its matching argument.
        this.type = type
        this.viewModel = viewModel
        this.onUserClick = onUserClick
        this.state = state
        this.onRetry = onRetry
        this.onDismiss = onDismiss
        this.onAction = onAction
    }

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val scope = arg as LazyListScope
                // The list is read once, so the count and the row content share the same snapshot.
                val items = (state.value as NotificationsUiState).items
                // The fields are passed to NotificationItem by position. onUserClick, onRetry,
                // onAction and onDismiss become onLiveRoom, onUserProfile, onCustomAction and
                // onExternalUrl.
                scope.items(
                    items.size,
                    ListElementMapper(3, KeyedItemFunction(2), items),
                    ListKeyLambdaFactory(items, 12),
                    ButtonStyle(
                        -632812321,
                        true,
                        NotificationItem(
                            items,
                            viewModel as NotificationViewModel,
                            onUserClick as (Int) -> Unit,
                            onRetry as (Int) -> Unit,
                            onAction as (Int?, String?) -> Unit,
                            onDismiss as (String) -> Unit
                        )
                    )
                )
            }

            1 -> {
                val gift = arg as GiftDto
                // The current time in milliseconds is the first argument, so each gift yields a
                // distinct animation value.
                val animation = GiftAnimation(
                    System.currentTimeMillis(),
                    gift.name,
                    gift.image,
                    gift.animationUrl,
                    null,
                    null,
                    null
                )
                val pkViewModel = viewModel as EvriToViewModel
                // A compare-and-set loop replaces any pending gift with this one, retrying if the
                // flow changed in between.
                while (true) {
                    val flow = pkViewModel.pendingFlow
                    val current = flow.value
                    if (flow.compareAndSet(current, current.copy(pendingGift = animation))) break
                }
                val match: PkMatchDto? = (state.value as EvriToUiState).match
                val hostA = match?.hostA
                // Here onUserClick holds the sender, a SimpleUserDto. It is cast only when hostA
                // exists, because && short-circuits.
                if (hostA != null && (onUserClick as SimpleUserDto).id == hostA.id) {
                    // If hostA has id 7 and the sender id is 7, this counter goes from 3 to 4. A
                    // sender id of 9, or a null match, increments the other counter instead.
                    val hostACount = onRetry as MutableState<Int>
                    hostACount.value = hostACount.value + 1
                } else {
                    val hostBCount = onDismiss as MutableState<Int>
                    hostBCount.value = hostBCount.value + 1
                }
                (onAction as MutableState<Any?>).value = null
            }

            else -> {
                // Four fixed items come first, then one wallet section picked from the state, then
                // two footers.
                val lc = arg as LazyListScope
                lc.item(
                    content = ButtonStyle(
                        127321113,
                        true,
                        AgencyListItemContent(viewModel as () -> Unit, onUserClick as () -> Unit, state, 2)
                    )
                )

                lc.item(
                    content = ButtonStyle(
                        1843560272,
                        true,
                        ComposeSlotContent(onRetry as () -> Unit, onDismiss as () -> Unit, onUserClick, 13)
                    )
                )

                lc.item(
                    content = ButtonStyle(
                        1449156433,
                        true,
                        AgencyDashboardItems(state, 10)
                    )
                )

                lc.item(
                    content = ButtonStyle(
                        1054752594,
                        true,
                        HomeContentLambda(onUserClick, 14)
                    )
                )

                WalletStyles.walletBrush

                // Loading is checked before error, so a state that is both loading and in error
                // shows only the four placeholder rows.
                if ((state.value as WalletUiState).loading) {
                    lc.items(4, itemContent = WalletScreenKt.loadingItem)
                } else if ((state.value as WalletUiState).error != null) {
                    lc.item(
                        content = ButtonStyle(
                            718025594,
                            true,
                            IndexedSlotContent(23, onAction as WalletViewModel, state)
                        )
                    )
                } else if ((state.value as WalletUiState).transactions.isNotEmpty()) {
                    val items = (state.value as WalletUiState).transactions
                    // One row per transaction; this branch is reached only when the list is
                    // non-empty, and an empty list falls through to the single empty item.
                    lc.items(
                        items.size,
                        ListElementMapper(19, KeyedItemFunction(23), items),
                        TransactionContentType(items, 2),
                        ButtonStyle(-632812321, true, ItemsContent(items, 14))
                    )
                } else {
                    lc.item(content = WalletScreenKt.emptyItem)
                }

                lc.item(content = WalletScreenKt.footerA)

                lc.item(content = WalletScreenKt.footerB)
            }
        }
    }
}
