/*
 * Stand-in for Agora's RTC engine (io.agora.rtc2): the real engine needs a device and native libraries
 * that don't load here, so this plain stand-in of the members the app calls lets the app's code run.
 *
 * The engine RtcEngine.create returns. It keeps what the app sets (role, publishing, camera, microphone,
 * preview, token) per connection and calls the handlers back directly, on the calling thread, before the
 * call returns:
 * - a join calls onJoinChannelSuccess on the connection's handler (a uid of 0 gets one assigned); connections
 *   of this engine that share a channel see each other's broadcasters through onUserJoined / onUserOffline,
 *   as an audience member sees the hosts (no one else is reachable here, so no other user ever joins);
 * - a leave calls onLeaveChannel on the connection's handler;
 * - takeSnapshot of the local user while the camera is previewing writes a small blank JPEG (there is no
 *   camera here) and calls onSnapshotTaken with it; any other snapshot calls it back with a failure.
 * No audio or video flows, so there are no volume indications or face positions, and a beauty effect is only kept.
 * Codes: 0 is success; ERR_* below are this stand-in's own negative codes.
 */
package io.agora.rtc2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class StandInRtcEngine extends RtcEngineEx {
    static final int ERR_FAILED = -1;
    static final int ERR_INVALID_ARGUMENT = -2;
    static final int ERR_NOT_IN_CHANNEL = -3;
    static final int ERR_ALREADY_IN_CHANNEL = -17;

    /** onUserOffline reasons: the user left, or stopped broadcasting. */
    static final int USER_OFFLINE_QUIT = 0;
    static final int USER_OFFLINE_BECOME_AUDIENCE = 2;

    /** Size of the blank snapshot frame (portrait, as the app's live view). */
    private static final int SNAPSHOT_WIDTH = 180;
    private static final int SNAPSHOT_HEIGHT = 320;

    /** One joined channel of this engine. */
    private static final class Connection {
        final String channelId;
        final int uid;
        final IRtcEngineEventHandler handler;
        String token;
        int channelProfile;
        boolean broadcaster;
        boolean publishMicrophone;
        boolean publishCamera;
        boolean subscribeAudio = true;
        boolean subscribeVideo = true;

        Connection(String channelId, int uid, IRtcEngineEventHandler handler) {
            this.channelId = channelId;
            this.uid = uid;
            this.handler = handler;
        }
    }

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler eventHandler;
    private final int channelProfile;
    private final Random random = new Random();

    private Connection main;
    private final Map<RtcConnection, Connection> extra = new LinkedHashMap<>();

    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean faceDetection;
    private boolean beautyEnabled;
    private io.agora.rtc2.video.BeautyOptions beautyOptions;
    private int volumeIndicationInterval;

    StandInRtcEngine(RtcEngineConfig config) {
        this.context = config.mContext.getApplicationContext() != null ? config.mContext.getApplicationContext() : config.mContext;
        this.appId = config.mAppId;
        this.eventHandler = config.mEventHandler;
        this.channelProfile = config.mChannelProfile;
    }

    // ── channels ────────────────────────────────────────────────────────────────────────────

    @Override
    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (main != null) return ERR_ALREADY_IN_CHANNEL;
        main = join(token, channelId, uid, options, eventHandler);
        return 0;
    }

    @Override
    public synchronized int leaveChannel() {
        if (main == null) return 0;
        Connection left = main;
        main = null;
        leave(left);
        left.handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    @Override
    public synchronized int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options,
            IRtcEngineEventHandler handler) {
        if (connection == null || connection.channelId == null || connection.channelId.isEmpty() || handler == null) {
            return ERR_INVALID_ARGUMENT;
        }
        if (extra.containsKey(connection)) return ERR_ALREADY_IN_CHANNEL;
        extra.put(connection, join(token, connection.channelId, connection.localUid, options, handler));
        return 0;
    }

    @Override
    public synchronized int leaveChannelEx(RtcConnection connection) {
        Connection left = connection != null ? extra.remove(connection) : null;
        if (left == null) return ERR_NOT_IN_CHANNEL;
        leave(left);
        left.handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    @Override
    public synchronized int updateChannelMediaOptions(ChannelMediaOptions options) {
        if (main == null) return ERR_NOT_IN_CHANNEL;
        boolean wasBroadcaster = main.broadcaster;
        apply(main, options);
        if (main.broadcaster != wasBroadcaster) {
            for (Connection other : othersIn(main)) {
                if (main.broadcaster) other.handler.onUserJoined(main.uid, 0);
                else other.handler.onUserOffline(main.uid, USER_OFFLINE_BECOME_AUDIENCE);
            }
        }
        return 0;
    }

    @Override
    public synchronized int renewToken(String token) {
        if (token == null || token.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (main == null) return ERR_NOT_IN_CHANNEL;
        main.token = token;
        return 0;
    }

    private Connection join(String token, String channelId, int uid, ChannelMediaOptions options,
            IRtcEngineEventHandler handler) {
        Connection joined = new Connection(channelId, uid != 0 ? uid : newUid(channelId), handler);
        joined.token = token;
        joined.channelProfile = channelProfile;
        // Without a role, a live-broadcasting channel is joined as audience, any other as broadcaster.
        joined.broadcaster = channelProfile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        apply(joined, options);
        handler.onJoinChannelSuccess(channelId, joined.uid, 0);
        for (Connection other : othersIn(joined)) {
            if (other.broadcaster) handler.onUserJoined(other.uid, 0);
            if (joined.broadcaster) other.handler.onUserJoined(joined.uid, 0);
        }
        return joined;
    }

    /** Tells the other connections in the channel that a broadcaster of [left] went away. */
    private void leave(Connection left) {
        if (!left.broadcaster) return;
        for (Connection other : othersIn(left)) other.handler.onUserOffline(left.uid, USER_OFFLINE_QUIT);
    }

    private void apply(Connection connection, ChannelMediaOptions options) {
        if (options == null) return;
        if (options.channelProfile != null) connection.channelProfile = options.channelProfile;
        if (options.clientRoleType != null) {
            connection.broadcaster = options.clientRoleType == Constants.CLIENT_ROLE_BROADCASTER;
        }
        if (options.publishMicrophoneTrack != null) connection.publishMicrophone = options.publishMicrophoneTrack;
        if (options.publishCameraTrack != null) connection.publishCamera = options.publishCameraTrack;
        if (options.autoSubscribeAudio != null) connection.subscribeAudio = options.autoSubscribeAudio;
        if (options.autoSubscribeVideo != null) connection.subscribeVideo = options.autoSubscribeVideo;
    }

    /** The engine's other joined connections in the channel of [connection]. */
    private List<Connection> othersIn(Connection connection) {
        List<Connection> others = new ArrayList<>();
        List<Connection> all = new ArrayList<>(extra.values());
        if (main != null) all.add(0, main);
        for (Connection c : all) {
            if (c != connection && c.channelId.equals(connection.channelId)) others.add(c);
        }
        return others;
    }

    /** A positive uid no connection in the channel has. */
    private int newUid(String channelId) {
        while (true) {
            int uid = 1 + random.nextInt(Integer.MAX_VALUE - 1);
            boolean taken = false;
            for (Connection c : extra.values()) taken |= c.channelId.equals(channelId) && c.uid == uid;
            if (main != null) taken |= main.channelId.equals(channelId) && main.uid == uid;
            if (!taken) return uid;
        }
    }

    // ── local media ─────────────────────────────────────────────────────────────────────────

    @Override
    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    @Override
    public synchronized int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    @Override
    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    @Override
    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    @Override
    public synchronized int startPreview() {
        previewing = true;
        return 0;
    }

    @Override
    public synchronized int stopPreview() {
        previewing = false;
        return 0;
    }

    @Override
    public synchronized int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    @Override
    public synchronized int enableFaceDetection(boolean enabled) {
        faceDetection = enabled;
        return 0;
    }

    /** Keeps the local video's beauty effect, on or off with its levels (no frames flow here to apply it to). */
    @Override
    public synchronized int setBeautyEffectOptions(boolean enabled, io.agora.rtc2.video.BeautyOptions options) {
        if (enabled && options == null) return ERR_INVALID_ARGUMENT;
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    @Override
    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    /**
     * Snapshot of [uid] (0 or the local uid: the local camera) into [filePath]. The result goes to the
     * engine's handler through onSnapshotTaken: a blank frame while the local camera is previewing, a
     * failure otherwise (a remote user's video never arrives here).
     */
    @Override
    public synchronized int takeSnapshot(int uid, String filePath) {
        if (filePath == null || filePath.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (main == null) return ERR_NOT_IN_CHANNEL;
        boolean local = uid == 0 || uid == main.uid;
        if (local && videoEnabled && localVideoEnabled && previewing && writeBlankFrame(new File(filePath))) {
            eventHandler.onSnapshotTaken(uid, filePath, SNAPSHOT_WIDTH, SNAPSHOT_HEIGHT, 0);
        } else {
            eventHandler.onSnapshotTaken(uid, filePath, 0, 0, ERR_FAILED);
        }
        return 0;
    }

    private static boolean writeBlankFrame(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            Bitmap frame = Bitmap.createBitmap(SNAPSHOT_WIDTH, SNAPSHOT_HEIGHT, Bitmap.Config.ARGB_8888);
            try (OutputStream out = new FileOutputStream(file)) {
                return frame.compress(Bitmap.CompressFormat.JPEG, 80, out) && file.length() > 0;
            } finally {
                frame.recycle();
            }
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    /** RtcEngine.destroy: drops every connection without callbacks (the engine is gone). */
    synchronized void release() {
        extra.clear();
        main = null;
        previewing = false;
    }
}
