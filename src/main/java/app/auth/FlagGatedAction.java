/*
 * Coroutine body that reads the current UiState from $uiState$delegate and calls $onVerified only
 * if verified is true at that moment.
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

public final class FlagGatedAction extends SuspendLambda implements Function2 {
    public final Function0 $onVerified;
    public final l1_2 $uiState$delegate;

    public FlagGatedAction(Function0 function0, l1_2 uiState, Continuation continuation) {
        super(2, continuation);
        this.$onVerified = function0;
        this.$uiState$delegate = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagGatedAction(this.$onVerified, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured callback and state reference into a fresh instance, whose
        // body is run straight away. Because invokeSuspend has no suspension point, it never
        // yields COROUTINE_SUSPENDED.
        FlagGatedAction flagGatedAction = (FlagGatedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagGatedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked before any state is read; on the invoke path it is Unit.
        ComposeUtils.throwIfFailure(obj);
        if (((UiState) this.$uiState$delegate.getValue()).verified) {
            this.$onVerified.invoke();
        }
        return Unit.INSTANCE;
    }
}
