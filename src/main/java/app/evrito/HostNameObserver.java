package app.evrito;

import androidx.compose.runtime.State;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reads matchId from hostState once per launch and hands it to the callback.
 * It does not loop, so later state changes need a new launch.
 */
public final class HostNameObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onHostChanged;
    public final State $hostState;

    public HostNameObserver(Function1 function1, State hostState, Continuation continuation) {
        super(2, continuation);
        this.$onHostChanged = function1;
        this.$hostState = hostState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HostNameObserver(this.$onHostChanged, this.$hostState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HostNameObserver) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was resumed with a failure, so the callback never runs then.
        ComposeUtils.throwIfFailure(obj);
        Integer id = ((PkMatchmakingUiState) this.$hostState.getValue()).matchId;
        // A null matchId skips the callback.
        if (id != null) {
            this.$onHostChanged.invoke(id);
        }
        return Unit.INSTANCE;
    }
}
