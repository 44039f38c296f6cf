/*
 * Coroutine body that reads the UiState from $uiState$delegate and calls $onContinue once if
 * verified is true, doing nothing otherwise.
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

import java.util.List;

public final class StateGatedCallback extends SuspendLambda implements Function2 {
    public final Function0 $onContinue;
    public final l1_2 $uiState$delegate;

    public StateGatedCallback(Function0 function0, l1_2 uiState, Continuation continuation) {
        super(2, continuation);
        this.$onContinue = function0;
        this.$uiState$delegate = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateGatedCallback(this.$onContinue, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke runs a newly created instance through invokeSuspend at once and returns
        // Unit. The new instance holds the same $onContinue and $uiState$delegate references as
        // this one.
        StateGatedCallback stateGatedCallback = (StateGatedCallback) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateGatedCallback.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        List<String> list = RegistrationScreensKt.GENDER_OPTIONS;
        // The flag is read at run time, so a UiState that became verified after this object was
        // built still triggers $onContinue.
        if (((UiState) this.$uiState$delegate.getValue()).verified) {
            this.$onContinue.invoke();
        }
        return Unit.INSTANCE;
    }
}
