package app.beauty

/**
 * One received event, tagged with the channel and event name it was bound under.
 */
data class RealtimeEvent(val channel: String, val name: String, val payload: f9.x_2)
