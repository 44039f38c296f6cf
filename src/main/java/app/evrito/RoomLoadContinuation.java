/*
 * Coroutine body that sets the PK id on the view model and then launches PkMatchInitializer for
 * the same id in the view model's viewModelScope. It returns as soon as the launch is made and
 * does not wait for the initializer. create gives each start its own instance.
 */
package app.evrito;

import androidx.lifecycle.ViewModelKt;
import app.ui.screens.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class RoomLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvriToViewModel viewModel;
    public final int roomId;

    public RoomLoadContinuation(EvriToViewModel viewModel, int roomId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.roomId = roomId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RoomLoadContinuation(this.viewModel, this.roomId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RoomLoadContinuation) create(
                (CoroutineScope) scope,
                (Continuation) continuation
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        EvriToViewModel vm = this.viewModel;
        int id = this.roomId;
        // The id is set before the launch, so it is already on the view model when
        // PkMatchInitializer begins.
        vm.setPkId(id);
        // Because the job lives in viewModelScope, it is cancelled with that scope when the view
        // model is cleared, not when this coroutine ends.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PkMatchInitializer(vm, id, null));
        return Unit.INSTANCE;
    }
}
