package app.beauty

/**
 * Where a broadcast stands for StreamAwayTimer: being watched, the app sent to the background, the
 * app's process stopped, or the user signed out.
 */
enum class StreamPhase {
    Streaming,
    Backgrounded,
    ProcessStopped,
    SignedOut,
}
