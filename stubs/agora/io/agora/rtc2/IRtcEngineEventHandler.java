/*
 * Stand-in for Agora's RTC engine (io.agora.rtc2): the real engine needs a device and native libraries
 * that don't load here, so this plain stand-in of the members the app calls lets the app's code run.
 * The engine's callbacks that the app's handlers (app.beauty.AgoraEventHandler, AgoraParticipantHandler)
 * override; each does nothing unless overridden.
 */
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /** One speaker of an audio volume indication. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    /** One face found by face detection. */
    public static class AgoraFacePositionInfo {
    }

    /** Statistics of a call, handed to onLeaveChannel. */
    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onFacePositionChanged(int imageWidth, int imageHeight, AgoraFacePositionInfo[] faces) {
    }

    public void onSnapshotTaken(int uid, String filePath, int width, int height, int errCode) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }
}
