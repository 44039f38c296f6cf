package app.beauty

import kotlinx.serialization.json.JsonBuilder

/**
 * Setup actions taking one argument, picked by kind.
 */
class SerializerSetupAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The app's Json (the DI graph's entry 8), set up like the app's other Json instances:
            // unknown keys are skipped, nulls or invalid values for fields with defaults take the
            // default, and lenient parsing is on.
            11 -> {
                val builder = p1 as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                builder.isLenient = true
            }
            else -> throw AssertionError(kind)
        }
    }
}
