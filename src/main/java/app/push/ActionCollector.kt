package app.push

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.beauty.RealtimeEvent
import app.home.HomeViewModel
import app.home.LoadNextPage
import app.dispatch.GameSelectRow
import app.evrito.EvriToViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import m1.D0_2
import n2.P_2
import n2.Q_2
import q0.h_2
import q0.u_2

/** A [FlowCollector] shared by several flows; [kind] picks what an emitted value does to [target]. */
class ActionCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // A null or blank session id clears registeredPushId, so the same push id
                // registers again once a session id returns.
                val pushKey = value as String?
                val pushManager = this.target as PushManager
                if (pushKey == null || pushKey.isBlank()) {
                    pushManager.registeredPushId = null
                } else {
                    pushManager.registerForPush()
                }
            }
            1 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Keeps the first emitted value and throws to stop the collection right after it.
                throw AbortFlowException(this)
            }
            2 -> {
                val homeViewModel = this.target as HomeViewModel
                val currentState1 = homeViewModel.uiState.value
                // Starts a load only while pages remain and no load is running.
                if (currentState1.page < currentState1.lastPage && !currentState1.loadingMore && !currentState1.loading) {
                    val uiStateFlow = homeViewModel.uiState
                    // Sets loadingMore before launching, so the next emit fails the check above
                    // and does not start a second load.
                    do {
                        val currentState = uiStateFlow.value
                    } while (!uiStateFlow.compareAndSet(
                            currentState,
                            currentState.copy(loadingMore = true)
                        )
                    )
                    // Gets the state read before loadingMore was set.
                    homeViewModel.viewModelScope.launch(block = LoadNextPage(homeViewModel, currentState1))
                }
            }
            3 -> {
                val realtimeEvent = value as RealtimeEvent
                if (realtimeEvent.name == "gift.sent") {
                    val listingImage = GameSelectRow.parseGift(payload = realtimeEvent.payload)
                    val evriToViewModel = this.target as EvriToViewModel
                    val senderId = listingImage.senderId
                    // Gifts sent by the current user are skipped; a gift with no sender counts as
                    // someone else's.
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
            4 -> {
                // Any Number is accepted and narrowed to Float.
                val floatValue = (value as Number).toFloat()
                (target as D0_2).a.h(
                    floatValue
                )
            }
            // Forwards into the producer's channel; suspends while the channel is full.
            5 -> (target as ProducerScope<Any?>).send(value)
            6 -> {
                val owner = this.target as P_2
                if (owner.W.n() !is Q_2) {
                    P_2.c(owner, true)
                }
            }
            else -> {
                val owner = this.target as u_2
                // Runs only on API 34 and above; older devices ignore the emit.
                if (Build.VERSION.SDK_INT >= 34) {
                    h_2.a.a(
                        owner.i(),
                        (owner.b as View)
                    )
                }
            }
        }
    }
}
