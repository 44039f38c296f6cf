package app.live.room;

import A0.State;
import F8.Function2;
import Q8.CoroutineScope;
import r8.Unit;
import w8.Continuation;
import x8.CoroutineSingletons;
import y8.SuspendLambda;

/**
 * One-shot effect. While the user is on stage and capture.a() is false, it calls capture.c() once,
 * with no retry.
 */
public final class StopCaptureEffect extends SuspendLambda implements Function2 {
    public final Z3.c_2 capture;
    public final State stateHolder;

    public StopCaptureEffect(Z3.c_2 capture, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.capture = capture;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StopCaptureEffect effect = new StopCaptureEffect(this.capture, this.stateHolder, completion);
        return effect;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StopCaptureEffect effect = (StopCaptureEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.throwOnFailure(result);
        float initialValue = LoginContinuation.initialValue;
        LiveRoomUiState state = (LiveRoomUiState) this.stateHolder.getValue();
        // Off-stage states never touch capture. When capture.a() is already true, nothing is
        // called either.
        if (state.onStage && !this.capture.a()) {
            this.capture.c();
        }
        return Unit.INSTANCE;
    }
}
