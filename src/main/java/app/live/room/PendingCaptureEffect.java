/*
 * Turns a deferred seat request into a real one once every permission is granted. pendingFlag
 * marks that a request is waiting, and pendingCount holds the value to send. Both are Compose
 * state shared with the caller. invoke builds a copy via create and runs it at once without
 * suspending.
 */
package app.live.room;

import androidx.compose.runtime.MutableState;
import com.google.accompanist.permissions.MultiplePermissionsState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * One-shot effect. Only when capture.a() is true and pendingFlag is set does it launch
 * the seat request with the current pendingCount.
 */
public final class PendingCaptureEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiplePermissionsState capture;
    public final LiveRoomViewModel viewModel;
    public final MutableState pendingFlag;
    public final MutableState pendingCount;

    public PendingCaptureEffect(MultiplePermissionsState capture, LiveRoomViewModel viewModel, MutableState pendingFlag, MutableState pendingCount, Continuation continuation) {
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
        ResultKt.throwOnFailure(result);
        // Without all permissions nothing changes, so pendingFlag stays set and a later run can
        // still send the request.
        if (PendingCaptureEffect.this.capture.getAllPermissionsGranted()) {
            MutableState mutableState = PendingCaptureEffect.this.pendingFlag;
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                // The flag is cleared before the request. A rerun of this effect in the same
                // granted state then finds it false and does not request twice.
                mutableState.setValue(Boolean.FALSE);
                // The count is read from its own state, so it is whatever the caller last stored
                // there, independent of the flag.
                Integer count = (Integer) PendingCaptureEffect.this.pendingCount.getValue();
                // getClass() throws NullPointerException if viewModel is null. By this point the
                // flag has already been cleared.
                PendingCaptureEffect.this.viewModel.getClass();
                // launch returns at once. This effect does not wait for the seat request or see
                // its failures.
                PendingCaptureEffect.this.viewModel.requestSeat(count);
            }
        }
        return Unit.INSTANCE;
    }
}
