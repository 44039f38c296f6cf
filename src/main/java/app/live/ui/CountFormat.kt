package app.live.ui

/** [app.format.formatCount] for the Int counts of the room cards. */
fun formatCount(count: Int): String = app.format.formatCount(count.toLong())
