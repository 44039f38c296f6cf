/*
 * Runs a single check as a coroutine body: it reads the current value of hostState as a
 * PkMatchmakingUiState and, when its match id is non-null, passes that id to onHostIdChanged.
 * create copies the two captured values into a fresh instance for each start, and invoke runs that
 * copy straight through invokeSuspend. The body never suspends, so one start means one check.
 */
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

public final class HostIdObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onHostIdChanged;
    public final State $hostState;

    public HostIdObserver(Function1 function1, State hostState, Continuation continuation) {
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
        kotlin.ResultKt.throwOnFailure(obj);
        Integer id = ((PkMatchmakingUiState) this.$hostState.getValue()).getMatchId();
        // A null id is skipped, so the callback only ever receives a non-null Integer.
        if (id != null) {
            this.$onHostIdChanged.invoke(id);
        }
        return Unit.INSTANCE;
    }
}
