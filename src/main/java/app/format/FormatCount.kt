package app.format

import java.util.Locale

/**
 * A count in short form: below 1,000 as is, then thousands as "K" and millions as "M" with one
 * decimal, cut (not rounded) and dropped when it is zero: 35 → "35", 1,250 → "1.2K",
 * 3,000,000 → "3M".
 */
fun formatCount(count: Long): String = when {
    count >= 1_000_000L || count <= -1_000_000L -> oneDecimal(count / 100_000L) + "M"
    count >= 1_000L || count <= -1_000L -> oneDecimal(count / 100L) + "K"
    else -> count.toString()
}

/** [tenths] as a number with one decimal, without a trailing ".0". */
private fun oneDecimal(tenths: Long): String =
    String.format(Locale.US, "%d.%d", tenths / 10, Math.abs(tenths % 10)).removeSuffix(".0")
