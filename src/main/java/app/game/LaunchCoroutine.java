/*
 * Coroutine body that calls load on the captured GameClickCallback once and finishes without
 * suspending. create copies the callback and the step value into a new instance for each run, and
 * invoke starts that instance with Unit.
 */
package app.game;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameClickCallback this$0;
    public final int $step;

    public LaunchCoroutine(GameClickCallback viewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$step = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run needs its own instance, because a SuspendLambda carries its own continuation.
        return new LaunchCoroutine(this.this$0, this.$step, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GameClickCallback gameClickCallback = this.this$0;
        // getClass throws NullPointerException when the callback is null, before load is reached.
        gameClickCallback.getClass();
        gameClickCallback.load();
        return Unit.INSTANCE;
    }
}
