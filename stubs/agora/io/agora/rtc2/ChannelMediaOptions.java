/*
 * Stand-in for Agora's RTC engine (io.agora.rtc2): the real engine needs a device and native libraries
 * that don't load here, so this plain stand-in of the members the app calls lets the app's code run.
 * Options of a join or of updateChannelMediaOptions; a field left null is not changed.
 */
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
