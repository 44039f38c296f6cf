package app.navgraph

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument

/** The builder that the app's routes are registered on (NavHost's builder block). */
typealias RouteGraph = NavGraphBuilder

/** The app's navigation controller. */
typealias AppNavigator = NavHostController

/**
 * A route argument named [name], set up by [builder] (its type, default or nullability), as
 * navArgument builds it; the compiled graph passes the builder first.
 */
fun StudioCard(builder: (Any?) -> Any?, name: String): NamedNavArgument =
    navArgument(name) { builder(this) }
