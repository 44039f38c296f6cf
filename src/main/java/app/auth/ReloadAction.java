/*
 * Coroutine body that calls clearLoading once per run on the AuthViewModel captured at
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

public final class ReloadAction extends SuspendLambda implements Function2 {
    public final AuthViewModel $viewModel;

    public ReloadAction(AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = authViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadAction(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the arguments are not a CoroutineScope and a
        // Continuation. Otherwise a new instance runs its body at once and Unit is returned.
        ReloadAction reloadAction = (ReloadAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Nothing suspends before or after clearLoading, so COROUTINE_SUSPENDED is never returned.
        ComposeUtils.throwIfFailure(obj);
        this.$viewModel.clearLoading();
        return Unit.INSTANCE;
    }
}
