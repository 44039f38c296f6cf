package app.navgraph

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/**
 * A route argument named [name], set up by [builder] (its type, default or nullability), as
 * navArgument builds it; the compiled graph passes the builder first.
 */
fun StudioCard(builder: (Any?) -> Any?, name: String): NamedNavArgument =
    navArgument(name) { builder(this) }
