/*
 * Stand-in for Agora's RTC engine (io.agora.rtc2): the real engine needs a device and native libraries
 * that don't load here, so this plain stand-in of the members the app calls lets the app's code run.
 * The engine with further connections, each with its own event handler (the PK battle's opponent channel).
 */
package io.agora.rtc2;

public abstract class RtcEngineEx extends RtcEngine {

    public abstract int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options,
            IRtcEngineEventHandler eventHandler);

    public abstract int leaveChannelEx(RtcConnection connection);
}
