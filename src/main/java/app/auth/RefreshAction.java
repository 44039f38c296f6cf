/*
 * Coroutine body that calls clearLoading on the captured AuthViewModel each time it runs.
 */
package app.auth;

import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshAction extends SuspendLambda implements Function2 {
    public final AuthViewModel $viewModel;

    public RefreshAction(AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = authViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAction(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is built through create for every invoke and its body is run directly.
        // With no suspension point, the body finishes before invoke returns Unit.
        RefreshAction refreshAction = (RefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to ComposeUtils.throwIfFailure before the view model is touched;
        // through invoke it is Unit.
        ComposeUtils.throwIfFailure(obj);
        this.$viewModel.clearLoading();
        return Unit.INSTANCE;
    }
}
