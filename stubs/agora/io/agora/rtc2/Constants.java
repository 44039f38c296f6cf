/*
 * Stand-in for Agora's RTC engine (io.agora.rtc2): the real engine needs a device and native libraries
 * that don't load here, so this plain stand-in of the members the app calls lets the app's code run.
 * Only the constants the app uses; their values are the ones the app's code names
 * (EvriToViewModel: "2 and 1 are Agora's CLIENT_ROLE_AUDIENCE and CHANNEL_PROFILE_LIVE_BROADCASTING").
 */
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
