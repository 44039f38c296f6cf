package app.live.room;

import com.google.accompanist.permissions.MultiplePermissionsState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * One-shot effect. Only when capture.getAllPermissionsGranted() is true and pendingFlag is set does it launch
 * CylaRaViewModel with the current pendingCount.
 */
public final class PendingCaptureEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiplePermissionsState capture;
    public final RoomViewModel viewModel;
    public final MutableState pendingFlag;
    public final MutableState pendingCount;

    public PendingCaptureEffect(MultiplePermissionsState capture, RoomViewModel viewModel, MutableState pendingFlag, MutableState pendingCount, Continuation continuation) {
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
        if (PendingCaptureEffect.this.capture.getAllPermissionsGranted()) {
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
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(PendingCaptureEffect.this.viewModel), null, null, new CylaRaViewModel(count, PendingCaptureEffect.this.viewModel, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
