package app.live.room;

import app.beauty.RtcState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WrappedValueExtractor extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object wrapped;

    public WrappedValueExtractor(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WrappedValueExtractor wrappedValueExtractor = new WrappedValueExtractor(2, continuation);
        wrappedValueExtractor.wrapped = value;
        return wrappedValueExtractor;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((WrappedValueExtractor) create((RtcState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return ((RtcState) this.wrapped).connected;
    }
}
