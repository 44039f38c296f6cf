package app.beauty

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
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
            // The arguments of the navigation routes (ContentBuilder kind 0): the webview's query
            // arguments game (false unless given), title and art (may be absent), then the ids and
            // names in the route paths.
            16 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }
            17, 18 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = true
                builder.defaultValue = null
            }
            19, 20, 22, 23, 25, 26 -> (p1 as NavArgumentBuilder).type = NavType.IntType
            21 -> (p1 as NavArgumentBuilder).type = NavType.BoolType
            24, 27 -> (p1 as NavArgumentBuilder).type = NavType.StringType
            else -> throw AssertionError(kind)
        }
    }
}
