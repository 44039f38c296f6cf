/*
 * Coroutine body that opens one conversation on a ChatViewModel by index. create copies the
 * receiver and index into a fresh instance for each start, invoke builds that copy and runs it at
 * once, and invokeSuspend makes the call without suspending and returns Unit.
 */
package app.chat;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlowSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel $$receiver;
    public final int $index;

    public FlowSuspendLambda(ChatViewModel chatViewModel2, int i, Continuation continuation) {
        super(2, continuation);
        this.$$receiver = chatViewModel2;
        this.$index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlowSuspendLambda(this.$$receiver, this.$index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never used; anything that is not a CoroutineScope
        // throws ClassCastException here.
        FlowSuspendLambda continuation = (FlowSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in is rethrown before openConversation runs, so the conversation
        // is not opened in that case.
        ResultKt.throwOnFailure(obj);
        this.$$receiver.openConversation(this.$index);
        return Unit.INSTANCE;
    }
}
