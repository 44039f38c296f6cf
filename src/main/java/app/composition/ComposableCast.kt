package app.composition

/**
 * [value] as the composable function type that the call expects, cast without Kotlin's arity
 * check: a ComposableLambda is Function2 … Function21 at once, and that check takes it for a
 * Function2 whatever arity is asked for (ClassCastException). The JVM's own cast still applies.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableAs(value: Any): T = value as T
