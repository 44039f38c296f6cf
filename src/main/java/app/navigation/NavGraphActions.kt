package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** NavAction under the name some callers use. */
typealias NavGraphActions = NavAction

/**
 * navigate(route, builder) for a NavAction of a navigation-options kind: at runtime the builder
 * block is a Function1 taking the NavOptionsBuilder, which is what those kinds cast to.
 */
@Suppress("UNCHECKED_CAST")
fun NavController.navigate(route: String, builder: NavAction) =
    navigate(route, builder as NavOptionsBuilder.() -> Unit)
