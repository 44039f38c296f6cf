package screen

/**
 * How many screens currently ask to keep the display on. Each screen that wants it counts itself in
 * while shown and out when it goes; MainActivity sets or clears the window's FLAG_KEEP_SCREEN_ON from
 * the count when it resumes or regains focus (any count above zero keeps the screen on).
 */
object KeepScreenOn {
    @JvmField
    @Volatile
    var requests: Int = 0
}
