/*
 * Coroutine body that sets $showDatePicker$delegate to true when run, so starting it turns that
 * state on.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetTrueAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $showDatePicker$delegate;

    public SetTrueAction(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$showDatePicker$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTrueAction(this.$showDatePicker$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new instance through create and runs its body directly. The body
        // never suspends, so the state is already set when invoke returns Unit.
        SetTrueAction setTrueAction = (SetTrueAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setTrueAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Kotlin's ResultKt.throwOnFailure rethrows the exception held in a failed Result. invoke
        // passes Unit, so on that path it returns normally.
        ResultKt.throwOnFailure(obj);
        this.$showDatePicker$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
