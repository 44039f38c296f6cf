/*
 * Suspendable block that, on each run, reads GoLiveUiState from the state holder once. If
 * createdRoomId is non-null, it passes the id to onValue. If the id is null, it returns without
 * calling anything and does not wait or retry. It never suspends, so the whole check finishes
 * within one invocation, and invoke returns Unit regardless of the outcome.
 */
package app.live.room;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the created room id to the callback once the state holds one.
 */
public final class NullableIdForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State stateHolder;

    public final Function1 onValue;

    public NullableIdForwarder(Function1 onValue, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.onValue = onValue;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance bound to the new continuation, carrying over the same callback
        // and state holder.
        return new NullableIdForwarder(this.onValue, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NullableIdForwarder forwarder = (NullableIdForwarder) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        forwarder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast throws ClassCastException if the holder's value is anything other than a
        // GoLiveUiState.
        Integer roomId = ((GoLiveUiState) this.stateHolder.getValue()).createdRoomId;
        if (roomId != null) {
            this.onValue.invoke(roomId);
        }
        return Unit.INSTANCE;
    }
}
