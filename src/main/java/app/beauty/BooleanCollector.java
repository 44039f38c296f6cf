/*
 * Suspending two-argument function that takes a Boolean and returns it unchanged, without ever
 * suspending. Each invoke builds a fresh instance through create, stores the flag in that
 * instance's value, and runs invokeSuspend on it. The receiving instance's own value is therefore
 * never read by invoke.
 */
package app.beauty;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanCollector extends SuspendLambda implements Function2 {
    public boolean value;

    public BooleanCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    // Returns the received flag unchanged.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return this.value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanCollector booleanCollector = new BooleanCollector(2, continuation);
        // The cast requires the first argument to be a Boolean; anything else fails here with
        // ClassCastException.
        booleanCollector.value = (Boolean) obj;
        return booleanCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        return ((BooleanCollector) create(flag, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
