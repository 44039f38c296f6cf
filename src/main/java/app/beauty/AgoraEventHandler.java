/*
 * Turns Agora engine callbacks into updates of the engine's shared RtcState flow, and into
 * completion of a pending snapshot request. Every state change follows one pattern: read the
 * current value, build a copy with RtcState.copy, then compareAndSet it. The loop retries until no
 * other writer changed the value in between, so callbacks arriving on different threads never drop
 * each other's updates. Volume, face, join, token, error and remote-user callbacks each rewrite
 * part of the state, while leaving the channel replaces the whole state. Snapshot results go to
 * the engine's snapshotResult deferred instead of the flow.
 */
package app.beauty;

import android.util.Log;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    public final AgoraEngine engine;

    public AgoraEventHandler(AgoraEngine agoraEngine) {
        this.engine = agoraEngine;
    }

    @Override
    public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // A null array is treated as no speakers, so the update below stores an empty uid set and
        // clears the previous active speakers.
        if (speakers == null) {
            speakers = new IRtcEngineEventHandler.AudioVolumeInfo[0];
        }
        ArrayList<IRtcEngineEventHandler.AudioVolumeInfo> arrayList = new ArrayList<>();
        for (IRtcEngineEventHandler.AudioVolumeInfo obj : speakers) {
            // Only speakers louder than 30 count; a speaker at exactly 30 is dropped. Example:
            // volumes 10, 45 and 80 for uids 1, 2 and 3 leave uids 2 and 3.
            if (obj.volume > 30) {
                arrayList.add(obj);
            }
        }
        ArrayList<Integer> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (IRtcEngineEventHandler.AudioVolumeInfo valueOf : arrayList) {
            arrayList2.add(Integer.valueOf(valueOf.uid));
        }
        // Converting to a set collapses duplicate uids, so a uid reported twice appears once in
        // the stored set.
        Set set = CollectionsKt.toSet(arrayList2);
        MutableStateFlow mutableStateFlow = this.engine.stateFlow;
        Object value;
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                RtcState.copy((RtcState) value, false, false, false, false, false, null, set, null, false, 0L, 0, false, null, 16255))) {
        }
    }

    @Override
    public final void onError(int err) {
        Log.e("AgoraEngine", "agora error " + err);
        // Every error is logged, but only codes 109 and 110 write the rejoin message into the
        // state; any other code leaves the state untouched.
        if (err == 109 || err == 110) {
            MutableStateFlow mutableStateFlow = this.engine.stateFlow;
            Object value;
            while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                    RtcState.copy((RtcState) value, false, false, false, false, false, null, null, null, false, 0L, 0, false,
                    "Stream token expired. Please rejoin.", 8191))) {
            }
        }
    }

    @Override
    public final void onFacePositionChanged(int imageWidth, int imageHeight, IRtcEngineEventHandler.AgoraFacePositionInfo[] faces) {
        int length = faces != null ? faces.length : 0;
        AgoraEngine agoraEngine = this.engine;
        // This read happens outside the update loop below. The log fires only when the count
        // differs from the stored faceCount, and it may disagree with the state the loop then
        // writes if another update lands in between.
        if (length != ((RtcState) agoraEngine.stateFlow.getValue()).faceCount) {
            Log.d("AgoraEngine", "face detection: " + length + " face(s)");
        }
        MutableStateFlow mutableStateFlow;
        Object value;
        RtcState updated;
        do {
            mutableStateFlow = agoraEngine.stateFlow;
            value = mutableStateFlow.getValue();
            RtcState rtcState = (RtcState) value;
            // A positive count stores the current time and the count. Zero faces stores a count of
            // 0 and keeps the time a face was last seen.
            if (length > 0) {
                updated = RtcState.copy(rtcState, false, false, false, false, false, null, null, null, false, System.currentTimeMillis(), length, false, null, 13311);
            } else {
                updated = RtcState.copy(rtcState, false, false, false, false, false, null, null, null, false, 0L, 0, false, null, 14335);
            }
        } while (!mutableStateFlow.compareAndSet(value, updated));
    }

    @Override
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        MutableStateFlow mutableStateFlow = this.engine.stateFlow;
        Object value;
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                RtcState.copy((RtcState) value, false, true, false, false, false, null, null, null, false, 0L, 0, false, null, 8185))) {
        }
    }

    @Override
    public final void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        MutableStateFlow mutableStateFlow = this.engine.stateFlow;
        Object value;
        // Reset to a fresh default state.
        do {
            // The new value does not depend on the old one, so nothing from the previous state is
            // carried over and one compareAndSet normally succeeds.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, new RtcState()));
    }

    @Override
    public final void onSnapshotTaken(int uid, String filePath, int width, int height, int errCode) {
        // The deferred receives the file only if the error code is 0, a path was given, and the
        // file exists with a non-zero length. Any other outcome completes it with null, and when
        // no request is pending the result is dropped.
        File file = filePath != null ? new File(filePath) : null;
        CompletableDeferred snapshotResult = this.engine.snapshotResult;
        if (snapshotResult != null) {
            snapshotResult.complete(errCode == 0 && file != null && file.exists() && file.length() > 0L ? file : null);
        }
    }

    @Override
    public final void onTokenPrivilegeWillExpire(String token) {
        MutableStateFlow mutableStateFlow = this.engine.stateFlow;
        Object value;
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                RtcState.copy((RtcState) value, false, false, false, false, false, null, null, null, true, 0L, 0, false, null, 15871))) {
        }
    }

    @Override
    public final void onUserJoined(int uid, int elapsed) {
        MutableStateFlow mutableStateFlow = this.engine.stateFlow;
        Object value;
        RtcState rtcState;
        do {
            value = mutableStateFlow.getValue();
            rtcState = (RtcState) value;
            // The uid is added only when absent, which keeps remoteUids free of duplicates; a
            // repeated join just writes back the unchanged state.
            if (!rtcState.remoteUids.contains(uid)) {
                rtcState = RtcState.copy(rtcState, false, false, false, false, false, CollectionsKt.plus(rtcState.remoteUids, uid), null, null, false, 0L, 0, false, null, 16319);
            }
        } while (!mutableStateFlow.compareAndSet(value, rtcState));
    }

    @Override
    public final void onUserOffline(int uid, int elapsed) {
        MutableStateFlow mutableStateFlow = this.engine.stateFlow;
        Object value;
        RtcState rtcState;
        do {
            // CollectionsKt.minus removes the first matching uid; a uid that was never added
            // leaves the list as it was.
            value = mutableStateFlow.getValue();
            rtcState = (RtcState) value;
        } while (!mutableStateFlow.compareAndSet(value,
                RtcState.copy(rtcState, false, false, false, false, false, CollectionsKt.minus(rtcState.remoteUids, uid), null, null, false, 0L, 0, false, null, 16319)));
    }
}
