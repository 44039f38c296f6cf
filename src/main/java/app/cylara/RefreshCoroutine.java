/*
 * Wraps a focus request in a Kotlin SuspendLambda so it can be launched from a coroutine scope.
 * create and invoke follow the usual two-argument pattern.
 */
package app.cylara;

import androidx.compose.ui.focus.FocusRequester;
import app.ui.screens.ComposeUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls requester.requestFocus() once when started, then completes without
 * suspending.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FocusRequester requester;

    public RefreshCoroutine(FocusRequester requester, Continuation continuation) {
        super(2, continuation);
        this.requester = requester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance for each continuation, holding the same requester. Repeated
        // launches share the requester but no coroutine state.
        return new RefreshCoroutine(this.requester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the scope argument to CoroutineScope, then starts the fresh instance with
        // Unit.INSTANCE as its result.
        return ((RefreshCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the result carries an exception, and in that case
        // requestFocus is never reached.
        ResultKt.throwOnFailure(obj);
        this.requester.requestFocus();
        return Unit.INSTANCE;
    }
}
