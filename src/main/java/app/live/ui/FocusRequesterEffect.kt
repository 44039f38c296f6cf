package app.live.ui

import d0.d1_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import m1.S0_2

/**
 * Pointer-input block that installs [SubmitAction] selector 0 as the tap callback.
 */
class FocusRequesterEffect(
    val focusManager: R0.h_2,
    val keyboardController: S0_2?,
) : suspend (f1.F_2) -> Unit {
    /**
     * Builds a new tap callback each time, capturing the current focus manager and keyboard
     * controller.
     */
    override suspend fun invoke(scope: f1.F_2) {
        val onTap = SubmitAction(0, focusManager, keyboardController)
        // Suspends until d1_2.d completes or resumes the continuation.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            d1_2.d(scope, null, onTap, continuation, 7)
        }
    }
}
