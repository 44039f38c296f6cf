/*
 * Coroutine body that, once started, reads the current UiState from $uiState$delegate and calls
 * $onStart only when its canStart flag is true.
 */
package app.auth;

import A0.l1_2;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DraftGatedAction extends SuspendLambda implements Function2 {
    public final Function0 $onStart;
    public final l1_2 $uiState$delegate;

    public DraftGatedAction(Function0 function0, l1_2 uiState, Continuation continuation) {
        super(2, continuation);
        this.$onStart = function0;
        this.$uiState$delegate = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DraftGatedAction(this.$onStart, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs its body at once. The body never
        // suspends, so its result is dropped and Unit returned.
        DraftGatedAction draftGatedAction = (DraftGatedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        draftGatedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // canStart is read when the body runs, not when the object is built, so a state change
        // made before the run still counts.
        if (((UiState) this.$uiState$delegate.getValue()).canStart) {
            this.$onStart.invoke();
        }
        return Unit.INSTANCE;
    }
}
