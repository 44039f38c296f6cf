/*
 * Coroutine body that calls the view model's update check. create copies it with a fresh
 * continuation, and invoke builds that copy and runs it straight away. The body has no suspension
 * point, so it finishes within one invokeSuspend call.
 */
package app.deleteaccount;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

// Starts the update check in the view model's scope.
public final class LoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppUpdateViewModel viewModel;

    public LoadCoroutine(AppUpdateViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance bound to the same view model.
        return new LoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadCoroutine loadCoroutine = (LoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, which holds because the
        // body never suspends.
        loadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the resumed value is a failure result.
        ResultKt.throwOnFailure(obj);
        AppUpdateViewModel appUpdateViewModel = this.viewModel;
        // Throws NullPointerException here if the view model is null.
        appUpdateViewModel.getClass();
        appUpdateViewModel.checkForAppUpdate();
        return Unit.INSTANCE;
    }
}
