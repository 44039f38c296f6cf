/*
 * Performs the same one-shot check as HostIdObserver but reads the matchId field directly: the
 * value of hostState is cast to PkMatchmakingUiState and a non-null id is passed to onHostChanged.
 * create makes a new instance per start, and invoke runs it without suspending.
 */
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

public final class HostNameObserver extends SuspendLambda implements Function2 {
    public final Function1 $onHostChanged;
    public final l1_2 $hostState;

    public HostNameObserver(Function1 function1, l1_2 hostState, Continuation continuation) {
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
        // The resume value goes to ComposeUtils.throwIfFailure before any state is read, so if
        // that call throws, the callback is never reached.
        ComposeUtils.throwIfFailure(obj);
        Integer id = ((PkMatchmakingUiState) this.$hostState.getValue()).matchId;
        if (id != null) {
            this.$onHostChanged.invoke(id);
        }
        return Unit.INSTANCE;
    }
}
