package app.cylara;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that checks the flag and the UI state once when it starts. It never suspends, so
 * it completes in a single step.
 */
public final class PendingActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;

    public final MutableState flagState;

    public final State uiState;

    public PendingActionCoroutine(Function0 action, MutableState flagState, State uiState, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.flagState = flagState;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State uiState = this.uiState;
        // Each start gets a new instance carrying the same action and state holders.
        return new PendingActionCoroutine(this.action, this.flagState, uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PendingActionCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to ComposeUtils.throwIfFailure before any state is read.
        ComposeUtils.throwIfFailure(obj);
        Brush brush = CylaRaScreenKt.brush;
        MutableState flagState = this.flagState;
        // Runs the action only while the flag is set and no live rewards are pending.
        if (((Boolean) flagState.getValue()).booleanValue()) {
            State uiState = this.uiState;
            if (((CylaRaUiState) uiState.getValue()).liveRewards.isEmpty()) {
                this.action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
