/*
 * Suspendable block that reads LiveRoomUiState from the state holder once per run and calls
 * onFlagged only if getEnded() returns true. Otherwise it returns without retrying, and it never
 * suspends.
 */
package app.live.room;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Invokes the callback when the live room state reports the stream as ended.
 */
public final class StreamFlagCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State stateHolder;

    public final Function0 onFlagged;

    public StreamFlagCheck(Function0 onFlagged, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.onFlagged = onFlagged;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance that carries the same callback and state holder but the
        // new continuation.
        return new StreamFlagCheck(this.onFlagged, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StreamFlagCheck check = (StreamFlagCheck) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the block right away with Unit and returns Unit itself, whatever
        // invokeSuspend returns.
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // If the holder's value is not a LiveRoomUiState, this cast throws ClassCastException.
        if (((LiveRoomUiState) this.stateHolder.getValue()).getEnded()) {
            this.onFlagged.invoke();
        }
        return Unit.INSTANCE;
    }
}
