/*
 * Coroutine body whose only effect is a call to clearLoading on the AuthViewModel it captured at
 * construction.
 */
package app.auth;

import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshViewModelAction extends SuspendLambda implements Function2 {
    public final AuthViewModel $viewModel;

    public RefreshViewModelAction(AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = authViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshViewModelAction(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke uses the receiver only for the cast to CoroutineScope. It copies $viewModel into
        // a new instance through create, runs that instance's body synchronously and returns Unit
        // whatever the body produced.
        RefreshViewModelAction refreshViewModelAction = (RefreshViewModelAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshViewModelAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Runs only after the resume value has been passed to ComposeUtils.throwIfFailure.
        this.$viewModel.clearLoading();
        return Unit.INSTANCE;
    }
}
