/*
 * Asks for the permissions in capture when the UI state says the user is on stage and they are not
 * all granted yet. It reads stateHolder once, launches the system request and returns Unit without
 * waiting for the answer. invoke runs it at once on a copy from create.
 */
package app.live.room;

import androidx.compose.runtime.State;
import com.google.accompanist.permissions.MultiplePermissionsState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StopCaptureEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiplePermissionsState capture;
    public final State stateHolder;

    public StopCaptureEffect(MultiplePermissionsState capture, State stateHolder, Continuation continuation) {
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
        ResultKt.throwOnFailure(result);
        LiveRoomUiState state = (LiveRoomUiState) this.stateHolder.getValue();
        // Both conditions must hold: off stage, or with every permission already granted, no
        // request is made. A denied request is not retried here; only a new run of the effect asks
        // again.
        if (state.getOnStage() && !this.capture.getAllPermissionsGranted()) {
            this.capture.launchMultiplePermissionRequest();
        }
        return Unit.INSTANCE;
    }
}
