/*
 * A one-shot coroutine body that checks the current WithdrawUiState in uiState and calls onDone
 * when getDone is true. It does not suspend. create builds a fresh instance around the same
 * callback and state for a new continuation, and invoke creates one and runs it with Unit.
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

public final class VisibilityEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onDone;
    public final State uiState;

    public VisibilityEffectCoroutine(Function0 onDone, State uiState, Continuation continuation) {
        super(2, continuation);
        this.onDone = onDone;
        this.uiState = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibilityEffectCoroutine(this.onDone, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityEffectCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before the state is read.
        ResultKt.throwOnFailure(obj);
        Brush brush = EarningsScreensKt.brush;
        // The state is read when the body runs, not when the instance is built. A value that is
        // not a WithdrawUiState throws ClassCastException.
        if (((WithdrawUiState) this.uiState.getValue()).getDone()) {
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
