/*
 * Checks two pieces of state and, when both allow it, runs a stored action. create copies the
 * captured action and both states into a fresh instance, and invoke runs invokeSuspend on that
 * instance with r8.B_2.a.
 */
package app.cylara;

import app.ui.screens.ComposeUtils;

public final class PendingActionCoroutine extends y8.i_2 implements F8.e_2 {

    public final F8.a_2 action;

    public final A0.m0_2 flagState;

    public final A0.l1_2 uiState;

    public PendingActionCoroutine(F8.a_2 action, A0.m0_2 flagState, A0.l1_2 uiState, w8.d_2 continuation) {
        super(2, continuation);
        this.action = action;
        this.flagState = flagState;
        this.uiState = uiState;
    }

    @Override
    public final w8.d_2 create(Object obj, w8.d_2 continuation) {
        A0.l1_2 uiState = this.uiState;
        return new PendingActionCoroutine(this.action, this.flagState, uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to Q8.F_2 and the second to w8.d_2, so a wrong type throws
        // ClassCastException before any state is read.
        return ((PendingActionCoroutine) create((Q8.F_2) obj, (w8.d_2) continuation)).invokeSuspend(r8.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = x8.a_2.COROUTINE_SUSPENDED;
        // ComposeUtils.throwIfFailure receives the incoming result before either state is
        // consulted.
        ComposeUtils.throwIfFailure(obj);
        T0.G_2 brush = CylaRaScreenKt.brush;
        A0.m0_2 flagState = this.flagState;
        // Runs the action only while the flag is set and no live rewards are pending.
        if (((Boolean) flagState.getValue()).booleanValue()) {
            A0.l1_2 uiState = this.uiState;
            // Each state is read once when this body runs. If either state changes afterwards, the
            // action is not checked again or retried.
            if (((CylaRaUiState) uiState.getValue()).liveRewards.isEmpty()) {
                this.action.invoke();
            }
        }
        return r8.B_2.a;
    }
}
