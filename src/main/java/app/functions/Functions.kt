package app.functions

/** A callback with no argument, as the navigation graph hands onBack to its destinations. */
typealias NoArgFunction = () -> Unit

/** A callback with one argument of any type; the graph builder itself is one (NavGraphBuilder.() -> Unit). */
typealias OneArgFunction = (Any?) -> Unit
