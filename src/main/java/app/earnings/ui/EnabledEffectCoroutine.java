/*
 * A one-shot coroutine body that reads the current HostApplyUiState from uiState and calls
 * onSubmitted when getSubmitted is true. It does not suspend. create builds a fresh instance
 * around the same callback and state for a new continuation, and invoke creates one and runs it
 * with Unit.
 */
package app.earnings.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EnabledEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onSubmitted;
    public final State uiState;

    public EnabledEffectCoroutine(Function0 onSubmitted, State uiState, Continuation continuation) {
        super(2, continuation);
        this.onSubmitted = onSubmitted;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnabledEffectCoroutine(this.onSubmitted, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledEffectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before the state is read or
        // the callback can run.
        ResultKt.throwOnFailure(obj);
        Brush brush = EarningsScreensKt.brush;
        // The state is read when the body runs, not when the instance is built. A value that is
        // not a HostApplyUiState throws ClassCastException.
        if (((HostApplyUiState) this.uiState.getValue()).getSubmitted()) {
            this.onSubmitted.invoke();
        }
        return Unit.INSTANCE;
    }
}
