/*
 * One-shot coroutine body that sets the $visible state to true. invoke makes a fresh instance
 * bound to the given continuation through create, then runs invokeSuspend with Unit. The body
 * never suspends, so the state is already true when invoke returns.
 */
package app.live.room;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class VisibilitySetCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ MutableState $visible;

    public VisibilitySetCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$visible = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies only the captured state into the new instance; the scope argument is not
        // stored.
        return new VisibilitySetCoroutine(this.$visible, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        VisibilitySetCoroutine visibilitySetCoroutine = (VisibilitySetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        visibilitySetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.j0(obj);
        float baseDimension = LiveRoomScreenKt.baseDimension;
        // The value written is always TRUE, so running the body again leaves the state unchanged.
        this.$visible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
