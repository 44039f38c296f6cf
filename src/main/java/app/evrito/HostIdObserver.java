package app.evrito;

import A0.l1_2;
import F8.Function1;
import F8.Function2;
import Q8.CoroutineScope;
import r8.Unit;
import app.ui.screens.ComposeUtils;
import w8.Continuation;
import x8.CoroutineSingletons;
import y8.SuspendLambda;

/**
 * Coroutine body that reads matchId from hostState once per launch and passes it to the callback.
 * It does not loop, so later state changes need a new launch.
 */
public final class HostIdObserver extends SuspendLambda implements Function2 {
    public final Function1 $onHostIdChanged;
    public final l1_2 $hostState;

    public HostIdObserver(Function1 function1, l1_2 hostState, Continuation continuation) {
        super(2, continuation);
        this.$onHostIdChanged = function1;
        this.$hostState = hostState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HostIdObserver(this.$onHostIdChanged, this.$hostState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HostIdObserver) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was resumed with a failure, so the callback never runs then.
        ComposeUtils.throwIfFailure(obj);
        Integer id = ((PkMatchmakingUiState) this.$hostState.getValue()).matchId;
        // A null matchId skips the callback.
        if (id != null) {
            this.$onHostIdChanged.invoke(id);
        }
        return Unit.INSTANCE;
    }
}
