package app.util

/**
 * Time from now until [untilMillis] (epoch millis) in words for a block notice: "2h 5m", "12m",
 * or "1m" for anything under a minute; a past time gives "0m".
 */
fun formatTimeLeft(untilMillis: Long): String {
    val minutes = ((untilMillis - System.currentTimeMillis()).coerceAtLeast(0L) + 59_999L) / 60_000L
    val hours = minutes / 60
    return if (hours > 0) "${hours}h ${minutes % 60}m" else "${minutes}m"
}
