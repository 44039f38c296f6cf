package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.composition.composableAs

/**
 * NavGraphBuilder.composable in the form the compiled graph (ContentBuilder kind 0) calls it, under
 * its compiled name I: the route, its arguments (null for none), the destination's content as a
 * composable lambda, and the compiled call's mask of defaulted parameters, which the default
 * arguments of composable stand for here.
 */
internal object ComposeRoutes {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun I(graph: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: ComposableLambda, defaults: Int) {
        graph.composable(
            route,
            arguments ?: emptyList(),
            content = composableAs(content),
        )
    }
}
