package app.live.room;

import A0.MutableState;
import F8.Function2;
import Q8.BuildersKt;
import Q8.CoroutineScope;
import androidx.lifecycle.S_2;
import r8.Unit;
import w8.Continuation;
import x8.CoroutineSingletons;
import y8.SuspendLambda;

/**
 * One-shot effect. Only when capture.a() is true and pendingFlag is set does it launch
 * CylaRaViewModel with the current pendingCount.
 */
public final class PendingCaptureEffect extends SuspendLambda implements Function2 {
    public final Z3.c_2 capture;
    public final RoomViewModel viewModel;
    public final MutableState pendingFlag;
    public final MutableState pendingCount;

    public PendingCaptureEffect(Z3.c_2 capture, RoomViewModel viewModel, MutableState pendingFlag, MutableState pendingCount, Continuation continuation) {
        super(2, continuation);
        this.capture = capture;
        this.viewModel = viewModel;
        this.pendingFlag = pendingFlag;
        this.pendingCount = pendingCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState pendingFlag = this.pendingFlag;
        MutableState pendingCount = this.pendingCount;
        PendingCaptureEffect effect = new PendingCaptureEffect(this.capture, this.viewModel, pendingFlag, pendingCount, continuation);
        return effect;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PendingCaptureEffect effect = (PendingCaptureEffect) PendingCaptureEffect.this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.throwOnFailure(result);
        if (PendingCaptureEffect.this.capture.a()) {
            float initialValue = LoginContinuation.initialValue;
            MutableState mutableState = PendingCaptureEffect.this.pendingFlag;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                // The flag is cleared before launching, so running the effect again without a new
                // request does not launch a second time.
                mutableState.setValue(Boolean.FALSE);
                // The count is read once here. Later changes to pendingCount do not reach the
                // launched work.
                Integer count = (Integer) PendingCaptureEffect.this.pendingCount.getValue();
                PendingCaptureEffect.this.viewModel.getClass();
                // launch returns at once. This effect does not wait for CylaRaViewModel or see
                // its failures.
                BuildersKt.launch(S_2.l(PendingCaptureEffect.this.viewModel), null, null, new CylaRaViewModel(count, PendingCaptureEffect.this.viewModel, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
