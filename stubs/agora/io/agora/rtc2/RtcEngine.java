/*
 * Stand-in for Agora's RTC engine (io.agora.rtc2): the real engine needs a device and native libraries
 * that don't load here, so this plain stand-in of the members the app calls lets the app's code run.
 * One engine per process: create returns it (a StandInRtcEngine, which is also an RtcEngineEx), destroy
 * releases it. Every call returns 0 on success and a negative code otherwise.
 */
package io.agora.rtc2;

public abstract class RtcEngine {
    private static StandInRtcEngine instance;

    /** The process's engine, created on the first call; the config needs a context, an app id and a handler. */
    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (config == null || config.mContext == null || config.mEventHandler == null
                || config.mAppId == null || config.mAppId.trim().isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig needs mContext, mAppId and mEventHandler");
        }
        if (instance == null) {
            instance = new StandInRtcEngine(config);
        }
        return instance;
    }

    /** Releases the process's engine, leaving every channel it is in. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    public abstract int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options);

    public abstract int leaveChannel();

    public abstract int updateChannelMediaOptions(ChannelMediaOptions options);

    public abstract int renewToken(String token);

    public abstract int enableVideo();

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int switchCamera();

    public abstract int enableFaceDetection(boolean enabled);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    public abstract int takeSnapshot(int uid, String filePath);

    public abstract int setBeautyEffectOptions(boolean enabled, io.agora.rtc2.video.BeautyOptions options);
}
