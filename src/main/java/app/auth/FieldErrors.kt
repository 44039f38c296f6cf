package app.auth

/**
 * The message to show for one entry of a state's fieldErrors: the backend sends each field's
 * messages as a list, and the first one is shown; anything that is not a list shows nothing.
 */
fun Any.firstOrNull(): String? = (this as? List<*>)?.getOrNull(0)?.toString()
