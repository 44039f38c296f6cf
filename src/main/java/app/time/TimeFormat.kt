package app.time

import app.result.DateUtils
import java.util.Date

/** An ISO date-time from the backend, parsed as DateUtils parses dates; null when blank or unparseable. */
fun parseIsoDate(value: String?): Date? = DateUtils.parseDate(value)

/** Elapsed seconds as DateUtils formats a duration: 3725 gives "1:02:05", 125 gives "2:05". */
fun formatElapsed(seconds: Long): String = DateUtils.formatDuration(seconds.coerceAtLeast(0L))
