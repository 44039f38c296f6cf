package app.util

/** The shared string building of the compiled code: the value goes between the prefix and the suffix. */
object StringConcatHelper {
    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
