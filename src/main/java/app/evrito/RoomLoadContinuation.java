package app.evrito;

import F8.Function2;
import Q8.CoroutineScope;
import app.ui.screens.ComposeUtils;
import r8.Unit;
import w8.Continuation;
import x8.CoroutineSingletons;
import y8.SuspendLambda;

/**
 * Coroutine body that records roomId as the view model's pkId, then starts PkLoadCoroutine for
 * that same id.
 */
public final class RoomLoadContinuation extends SuspendLambda implements Function2 {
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
        // Rethrows a failure the body was resumed with, leaving pkId unchanged.
        ComposeUtils.throwIfFailure(result);
        EvriToViewModel vm = this.viewModel;
        int id = this.roomId;
        // Set before the launch, so pkId already holds this id when PkLoadCoroutine begins.
        vm.pkId = id;
        Q8.H_2.y(
                androidx.lifecycle.S_2.l(vm),
                null,
                null,
                new PkLoadCoroutine(vm, id, null),
                3);
        return Unit.INSTANCE;
    }
}
