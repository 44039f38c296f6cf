package realtime

/**
 * Where the app's window is, as MainActivity reports it into LiveStreamService.uiVisibility: in a
 * picture-in-picture window, full screen, in the background, or closed (the activity finished or its
 * PiP window was dismissed).
 */
enum class UiVisibility {
    PIP,
    FULLSCREEN,
    HIDDEN,
    CLOSED,
}
