/*
 * Restarts local capture on the RTC engine by switching audio off and straight back on, and video
 * too when the camera is on. It acts only when four things hold: the UI state says the user is on
 * stage, capture.a() returns true, the engine exists, and the engine state says it is publishing.
 * It runs to completion without suspending, on a copy made by create.
 */
package app.live.room;

import A0.State;
import F8.Function2;
import Q8.CoroutineScope;
import T8.MutableStateFlow;
import app.beauty.AgoraEngine;
import app.beauty.RtcState;
import io.agora.rtc2.RtcEngine;
import r8.Unit;
import w8.Continuation;
import x8.CoroutineSingletons;
import y8.SuspendLambda;

public final class RtcRestartEffect extends SuspendLambda implements Function2 {
    public final Z3.c_2 capture;
    public final RoomViewModel viewModel;
    public final State stateHolder;

    public RtcRestartEffect(Z3.c_2 capture, RoomViewModel viewModel, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.capture = capture;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RoomViewModel viewModel = this.viewModel;
        State stateHolder = this.stateHolder;
        RtcRestartEffect effect = new RtcRestartEffect(this.capture, viewModel, stateHolder, continuation);
        return effect;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RtcRestartEffect effect = (RtcRestartEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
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
        // Each guard bails out with Unit. Being off stage, a false capture.a(), a null engine or a
        // non-publishing state all leave the engine untouched.
        if (state.onStage && this.capture.a()) {
            AgoraEngine agoraEngine = this.viewModel.rtcController;
            RtcEngine engine = agoraEngine.engine;
            if (engine != null) {
                MutableStateFlow stateFlow = agoraEngine.mutableState;
                if (((RtcState) stateFlow.getValue()).publishing) {
                    // Toggle local audio and video off and on to restart capture
                    try {
                        engine.enableLocalAudio(false);
                        engine.enableLocalAudio(true);
                        // cameraEnabled is read again from the state flow after the audio toggle,
                        // so video restarts only if the camera is still on at this point. The
                        // preview starts after video is back on.
                        if (((RtcState) stateFlow.getValue()).cameraEnabled) {
                            engine.enableLocalVideo(false);
                            engine.enableLocalVideo(true);
                            engine.startPreview();
                        }
                    } catch (Throwable error) {
                        H8.a_2.createFailure(error);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
