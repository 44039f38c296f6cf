/*
 * Stand-in for Agora's RTC engine (io.agora.rtc2): the real engine needs a device and native libraries
 * that don't load here, so this plain stand-in of the members the app calls lets the app's code run.
 * A further connection of the engine (RtcEngineEx.joinChannelEx): a channel and the local user's uid in it.
 */
package io.agora.rtc2;

import java.util.Objects;

public class RtcConnection {
    public String channelId;
    public int localUid;

    public RtcConnection(String channelId, int localUid) {
        this.channelId = channelId;
        this.localUid = localUid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RtcConnection
                && Objects.equals(channelId, ((RtcConnection) other).channelId)
                && localUid == ((RtcConnection) other).localUid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId, localUid);
    }

    @Override
    public String toString() {
        return "RtcConnection(" + channelId + ", " + localUid + ")";
    }
}
