/*
 * Dispatches on the integer kind to one of many handlers, each of which casts the bound receiver
 * and the argument to the type it expects. Kinds 0, 1 and 17 move focus between a Compose node
 * tree and the Android view hierarchy with FocusFinder. Kinds 3, 6, 7, 13, 14, 15 and 18 rewrite a
 * view model's state flow in a compare-and-set retry loop. The remaining kinds forward to view
 * model or listener calls, except the default branch, which turns a key event into committed text
 * or an editing command. A receiver that does not match the chosen kind makes invoke throw
 * ClassCastException.
 */
package app.focus

import A0.D0_2
import J1.l_2
import J1.r_2
import Q8.i0_2
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.cylara.CylaRaViewModel
import app.coins.sales.CoinSalesViewModel
import app.deleteaccount.DeleteAccountViewModel
import app.gift.sheet.GiftStoreViewModel
import app.gift.sheet.GiftsViewModel
import app.gift.sheet.LoadGiftsJob2
import app.home.HomeViewModel
import app.beauty.BeautySettings
import app.live.room.LiveRoomViewModel
import app.live.room.RaisedHand
import app.live.room.UpdateBeautyJob
import app.remote.api.HomeTab
import app.search.SearchViewModel
import app.support.SupportTicketViewModel
import app.support.SupportViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import m1.v_2
import o0.r0_2
import wallet.DepositViewModel

/** Bound function reference whose target is chosen by [kind]. */
class DispatchFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Binds rejectHand on the view model with kind 3, so invoking with a user id removes that
     * user's raised hands.
     */
    constructor(viewModel: CylaRaViewModel) : this(
        1, viewModel, CylaRaViewModel::class.java, "rejectHand", "rejectHand(I)V", 0, 3
    )

    /**
     * Binds updateBeauty with kind 11, which saves, applies and then sends the given beauty
     * settings.
     */
    constructor(viewModel: LiveRoomViewModel) : this(
        1, viewModel, LiveRoomViewModel::class.java, "updateBeauty",
        "updateBeauty(Lcom/evmeto/live/data/realtime/BeautySettings;)V", 0, 11
    )

    /**
     * Returns Unit for the view model and listener branches, an R0.p_2 constant for kinds 0 and 1,
     * and a Boolean for kind 17 and the default branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val direction = (p1 as R0.b_2).a
                val node = this.receiver as r_2
                val view = l_2.c(node)
                // Acts only when the view neither is focused nor holds focus. If R0.d_2.E does not
                // move focus into it, the result is R0.p_2.c; every other path yields R0.p_2.b.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (l1.f_2.w(node) as v_2).focusOwner
                    val hostView = l1.f_2.w(node) as View
                    if (!R0.d_2.E(view, R0.d_2.J(direction), l_2.b(focusOwner, hostView, view))) {
                        return R0.p_2.c
                    }
                }
                R0.p_2.b
            }
            1 -> {
                val direction = (p1 as R0.b_2).a
                val node = this.receiver as r_2
                val view = l_2.c(node)
                if (view.hasFocus()) {
                    val focusOwner = (l1.f_2.w(node) as v_2).focusOwner
                    val hostView = l1.f_2.w(node) as View
                    // A view that is not a ViewGroup has no children to search, so focus returns
                    // to the host view, and check throws IllegalStateException if the host refuses
                    // it.
                    if (view !is ViewGroup) {
                        check(hostView.requestFocus()) { "host view did not take focus" }
                    } else {
                        val rect = l_2.b(focusOwner, hostView, view)
                        // A direction with no Android equivalent falls back to View.FOCUS_DOWN.
                        val androidDirection = R0.d_2.J(direction) ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        val focusedChild = node.d0
                        // Searches from the child recorded in node.d0 when there is one, otherwise
                        // from the rectangle computed for the view.
                        val next = if (focusedChild != null) {
                            finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                        }
                        // The candidate is used only when l_2.a accepts it for this view.
                        // Otherwise, or when nothing is found, focus goes back to the host view.
                        if (next != null && l_2.a(view, next)) {
                            next.requestFocus(androidDirection, rect)
                            return R0.p_2.c
                        }
                        check(hostView.requestFocus()) { "host view did not take focus" }
                    }
                }
                R0.p_2.b
            }
            2 -> {
                (this.receiver as i0_2).a(p1 as Throwable)
                Unit
            }
            3 -> {
                // The filtered list is rebuilt from the latest value on every attempt, so a
                // concurrent update between reading and compareAndSet causes a retry rather than a
                // lost write. Example: hands for users 4, 7 and 4 with argument 4 leave only user
                // 7.
                val userId = (p1 as Number).toInt()
                val stateFlow = (this.receiver as CylaRaViewModel).state
                do {
                    val current = stateFlow.value
                    val remaining = ArrayList<RaisedHand>()
                    for (hand in current.raisedHands) {
                        if (hand.userId == userId) {
                            continue
                        }
                        remaining.add(hand)
                    }
                } while (!stateFlow.compareAndSet(current, current.copy(raisedHands = remaining)))
                Unit
            }
            4 -> {
                (this.receiver as CylaRaViewModel).onItemSelected(p1 as Int?)
                Unit
            }
            5 -> {
                (this.receiver as CoinSalesViewModel).onInputChanged(p1 as String)
                Unit
            }
            6 -> {
                val text = p1 as String
                val viewModel = this.receiver as DeleteAccountViewModel
                // Stores the reason cut to its first 500 characters; shorter text is kept whole,
                // and an empty string clears it.
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(reason = text.take(500))))
                Unit
            }
            7 -> {
                val categoryId = p1 as Int?
                val viewModel = this.receiver as GiftsViewModel
                val stateFlow = viewModel.state
                while (true) {
                    val current = stateFlow.value
                    // The category and the loading flag change in one atomic update, and only
                    // afterwards is the load launched.
                    if (stateFlow.compareAndSet(current, current.copy(categoryId = categoryId, isLoading = true))) {
                        break
                    }
                }
                // The job runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = LoadGiftsJob2(viewModel, null))
                Unit
            }
            8 -> {
                (this.receiver as GiftStoreViewModel).onCategorySelected(p1 as Int?)
                Unit
            }
            9 -> {
                (this.receiver as GiftStoreViewModel).onGiftSelected((p1 as Number).toInt())
                Unit
            }
            10 -> {
                (this.receiver as HomeViewModel).selectTab(p1 as HomeTab)
                Unit
            }
            11 -> {
                val settings = p1 as BeautySettings
                val viewModel = this.receiver as LiveRoomViewModel
                // Settings are saved and applied to the local filter synchronously before the
                // coroutine that sends them is launched.
                viewModel.beautyStore.save(settings)
                viewModel.beautyFilter.applySettings(settings)
                viewModel.viewModelScope.launch(block = UpdateBeautyJob(viewModel, settings, null))
                Unit
            }
            12 -> {
                (this.receiver as SearchViewModel).onQueryChanged(p1 as String)
                Unit
            }
            13 -> {
                val text = p1 as String
                val viewModel = this.receiver as SupportViewModel
                // The subject is capped at 150 characters.
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(subject = text.take(150))))
                Unit
            }
            14 -> {
                val text = p1 as String
                val viewModel = this.receiver as SupportViewModel
                // The message is capped at 5000 characters.
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(message = text.take(5000))))
                Unit
            }
            15 -> {
                val text = p1 as String
                val viewModel = this.receiver as SupportTicketViewModel
                // The ticket reply is capped at 5000 characters.
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, current.copy(reply = text.take(5000))))
                Unit
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = p1 as () -> Unit
                val listeners = (this.receiver as v_2).g1
                // Adds the listener through b only when i returns false for it, so passing the
                // same lambda twice registers it once.
                if (!listeners.i(listener)) {
                    listeners.b(listener)
                }
                Unit
            }
            17 -> {
                val direction = (p1 as R0.b_2).a
                val composeView = this.receiver as v_2
                var moved = false
                // Directions for which R0.b_2.a matches 7 or 8 skip the search, and the result
                // stays false.
                if (!R0.b_2.a(direction, 7) && !R0.b_2.a(direction, 8)) {
                    // Throws IllegalStateException when the direction has no Android mapping.
                    val androidDirection = checkNotNull(R0.d_2.J(direction)) { "Invalid focus direction" }
                    val focusedBounds = composeView.w()
                    val rect = if (focusedBounds != null) T0.O_2.H(focusedBounds) else null
                    val finder = FocusFinder.getInstance()
                    // Without focused bounds, the search starts from the view that currently holds
                    // focus inside the compose view.
                    val next = if (rect == null) {
                        finder.findNextFocus(composeView, composeView.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(composeView, rect, androidDirection)
                    }
                    if (next != null) {
                        // The result is true only when a candidate was found and R0.d_2.E reports
                        // success.
                        moved = R0.d_2.E(next, androidDirection, rect)
                    }
                }
                moved
            }
            18 -> {
                val input = p1 as String
                val viewModel = this.receiver as DepositViewModel
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                    val builder = StringBuilder()
                    val length = input.length
                    // Keeps only letters and digits and then truncates to 30 characters. Example:
                    // "ab-12@x y" becomes "ab12xy".
                    for (i in 0 until length) {
                        val c = input[i]
                        if (Character.isLetterOrDigit(c)) {
                            builder.append(c)
                        }
                    }
                    val filtered = builder.toString()
                } while (!stateFlow.compareAndSet(current, current.copy(upiId = filtered.take(30))))
                Unit
            }
            else -> {
                val keyEvent = (p1 as d1.b_2).a
                val textInput = this.receiver as r0_2
                var commit: A1.a_2? = null
                // Only key-down events whose character is not an ISO control character can produce
                // text.
                if (keyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyState = textInput.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    // A combining accent is held back and merged into the next typed character.
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // A dead key commits nothing. Its accent is stored and waits for the next
                        // character.
                        deadKeyState.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val pendingAccent = deadKeyState.a
                        if (pendingAccent != null) {
                            deadKeyState.a = null
                            // getDeadChar returns 0 when the accent and the character do not
                            // combine. In that case the plain character is committed and the
                            // accent is dropped.
                            val composed = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            codePoint = if (composed == 0) unicodeChar else composed
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        commit = A1.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    }
                }
                val selectionState = textInput.f
                val editable = textInput.d
                var consumed = false
                if (commit != null) {
                    // When the field is not editable, the pending text is discarded and the event
                    // is not consumed.
                    if (editable) {
                        textInput.a(o9.d_2.J(commit))
                        selectionState.a = null
                        consumed = true
                    }
                } else if (android.support.v4.media.session.b_2.O(d1.c_2.U(keyEvent), 2)) {
                    val command = textInput.j.k(keyEvent)
                    // Commands for which h.e_2.a is true run only on an editable field; the
                    // others, such as cursor moves, also run on read-only text.
                    if (command != 0 && (!h.e_2.a(command) || editable)) {
                        // The flag starts true and is passed to the D0_2 action, and its final
                        // value becomes the branch result.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val action = D0_2(command, textInput, handled)
                        val layoutState = textInput.a.d()
                        val value = textInput.c
                        val offsetMapping = textInput.g
                        val preparedSelection = s0.H_2(value, offsetMapping, layoutState, selectionState)
                        action.invoke(preparedSelection)
                        // The new value is pushed through textInput.k only when the selection or
                        // the text changed.
                        if (!u1.G_2.a(preparedSelection.f, value.b) || preparedSelection.g != value.a) {
                            textInput.k.invoke(A1.E_2.a(value, preparedSelection.g, preparedSelection.f, 4))
                        }
                        textInput.h?.f = true
                        consumed = handled.element
                    }
                }
                consumed
            }
        }
    }
}
