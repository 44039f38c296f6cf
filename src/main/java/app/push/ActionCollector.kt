/*
 * Turns each value a flow emits into an action on target, where kind picks the action and fixes
 * which type target must be. Kind 0 handles a session id for a PushManager, kind 1 keeps the first
 * value and stops collection, kind 2 asks a HomeViewModel for the next page, kind 3 stages an
 * incoming gift animation, and kind 5 forwards values to a channel. Any other kind ignores the
 * value.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.push

import androidx.lifecycle.viewModelScope
import app.beauty.RealtimeEvent
import app.home.HomeViewModel
import app.gifts.toGiftAnimation
import app.evrito.EvriToViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/** A [FlowCollector] shared by several flows; [kind] picks what an emitted value does to [target]. */
class ActionCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast in each branch throws ClassCastException if target does not match the kind.
        when (this.kind) {
            0 -> {
                val pushKey = value?.toString()
                val pushManager = this.target as PushManager
                // A null or blank id clears registeredPushId, so a later non-blank id is
                // registered again even if it equals the old one.
                if (pushKey == null || pushKey.isBlank()) {
                    pushManager.registeredPushId = null
                } else {
                    pushManager.registerForPush()
                }
            }
            1 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing ends collection right after the first value is stored in the ref.
                throw AbortFlowException(this)
            }
            2 -> {
                val homeViewModel = this.target as HomeViewModel
                val currentState1 = homeViewModel.uiState.value
                // Example: page 2 of lastPage 5 with no load running sets loadingMore and loads
                // page 3, while page 5 of 5 does nothing.
                if (currentState1.page < currentState1.lastPage && !currentState1.loadingMore && !currentState1.loading) {
                    val uiStateFlow = homeViewModel._uiState
                    // Retries compareAndSet until no concurrent update intervenes, so the other
                    // state fields are kept.
                    do {
                        val currentState = uiStateFlow.value
                    } while (!uiStateFlow.compareAndSet(
                            currentState,
                            currentState.copy(loadingMore = true)
                        )
                    )
                    homeViewModel.viewModelScope.launch { homeViewModel.loadRooms(currentState1.tab, currentState1.page + 1, true) }
                }
            }
            3 -> {
                val realtimeEvent = value as RealtimeEvent
                if (realtimeEvent.name == "gift.sent") {
                    val listingImage = realtimeEvent.payload.toGiftAnimation()
                    val evriToViewModel = this.target as EvriToViewModel
                    val senderId = listingImage.senderId
                    // Gifts sent by the current user are skipped, but a gift with no sender is
                    // still staged.
                    if (senderId == null || senderId != evriToViewModel.uiStateFlow.value.myUserId) {
                        val uiStateFlow = evriToViewModel.uiStateFlow
                        do {
                            val currentState = uiStateFlow.value
                        } while (!uiStateFlow.compareAndSet(
                                currentState,
                                currentState.copy(pendingGift = listingImage)
                            )
                        )
                    }
                }
            }
            5 -> (target as ProducerScope<Any?>).send(value)
        }
    }
}
