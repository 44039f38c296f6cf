/*
 * Parses timestamp strings by trying several UTC patterns in turn, then formats the Date as a day
 * label, relative age or time of day, or compares two days. A failed parse gives an empty string
 * or false. formatDuration works on a count of seconds instead.
 */
package app.result

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * Patterns are tried in this order, and the first one that parses wins.
     */
    private val DATE_PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd HH:mm:ss"
    )

    fun formatDayMonthYear(s: String?): String {
        val date = parseDate(s) ?: return ""
        return SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date)
    }

    fun formatDuration(l: Long): String {
        val j = l / 3600
        val j2 = (l % 3600) / 60
        val j3 = l % 60
        // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds, so 1:02:05. Below one hour,
        // 125 seconds gives 2:05.
        return if (j > 0) {
            String.format("%d:%02d:%02d", *arrayOf(j, j2, j3))
        } else {
            String.format("%d:%02d", *arrayOf(j2, j3))
        }
    }

    fun formatRelative(s: String?): String {
        val date = parseDate(s) ?: return ""
        // This holds the milliseconds elapsed since the date, so a future date is negative and
        // shows as now.
        val currentTimeMillis = System.currentTimeMillis() - date.time
        return if (currentTimeMillis < 0) {
            "now"
        } else {
            val timeUnit = TimeUnit.MILLISECONDS
            val minutes = timeUnit.toMinutes(currentTimeMillis)
            val hours = timeUnit.toHours(currentTimeMillis)
            val days = timeUnit.toDays(currentTimeMillis)
            // Each unit is floored, so 90 minutes gives 1h and 47 hours gives 1d. From seven days
            // on, the day and month are shown.
            when {
                minutes < 1 -> "now"
                minutes < 60 -> "${minutes}m"
                hours < 24 -> "${hours}h"
                days < 7 -> "${days}d"
                else -> SimpleDateFormat("d MMM", Locale.getDefault()).format(date)
            }
        }
    }

    fun formatTimeOfDay(s: String?): String {
        val date = parseDate(s) ?: return ""
        return SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
    }

    fun isSameDay(s: String?, s1: String?): Boolean {
        val date = parseDate(s) ?: return false
        val date2 = parseDate(s1) ?: return false
        // Days are compared in the JVM default zone, since this format keeps that zone while
        // parsing used UTC.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        return simpleDateFormat.format(date) == simpleDateFormat.format(date2)
    }

    fun parseDate(s: String?): Date? =
        if (s == null || s.isBlank()) {
            null
        } else {
            DATE_PATTERNS.firstNotNullOfOrNull { pattern ->
                runCatching {
                    SimpleDateFormat(pattern, Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(s.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
                }.getOrNull()
            }
        }
}
