/*
 * Tracks the users this handler is told about in secondaryUids, a list kept apart from the
 * remoteUids that AgoraEventHandler maintains in the same engine state flow. Joins and departures
 * use a compareAndSet retry loop, so concurrent callbacks don't overwrite each other. A join adds
 * the uid only if it is absent, which keeps the list free of duplicates. A departure removes the
 * first matching uid and leaves the list unchanged when the uid is unknown.
 */
package app.beauty;

import io.agora.rtc2.IRtcEngineEventHandler;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AgoraParticipantHandler extends IRtcEngineEventHandler {
    public final AgoraEngine engine;

    public AgoraParticipantHandler(AgoraEngine agoraEngine) {
        this.engine = agoraEngine;
    }

    @Override
    public final void onUserJoined(int uid, int elapsed) {
        MutableStateFlow mutableStateFlow = this.engine.stateFlow;
        Object value;
        RtcState rtcState;
        do {
            value = mutableStateFlow.getValue();
            rtcState = (RtcState) value;
            if (!rtcState.secondaryUids.contains(uid)) {
                rtcState = RtcState.copy(rtcState, false, false, false, false, false, null, null, CollectionsKt.plus(rtcState.secondaryUids, uid), false, 0L, 0, false, null, 16127);
            }
        } while (!mutableStateFlow.compareAndSet(value, rtcState));
    }

    @Override
    public final void onUserOffline(int uid, int elapsed) {
        MutableStateFlow mutableStateFlow = this.engine.stateFlow;
        Object value;
        RtcState rtcState;
        do {
            value = mutableStateFlow.getValue();
            rtcState = (RtcState) value;
        } while (!mutableStateFlow.compareAndSet(value,
                RtcState.copy(rtcState, false, false, false, false, false, null, null, CollectionsKt.minus(rtcState.secondaryUids, uid), false, 0L, 0, false, null, 16127)));
    }
}
