package app.composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda in its compiled form: [block] is the lambda class (Function2, Function3 …
 * taking the Composer and the changed flags), [key] its group key, as the Compose compiler creates
 * it for a lambda that captures nothing from a composition.
 */
fun ComposableBlock(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
