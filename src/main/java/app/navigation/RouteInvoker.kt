/*
 * Maps a numeric kind to one navigation action and runs it when invoked with a single argument.
 * Kind 0 configures a NavOptionsBuilder, and every other kind casts the argument to an Int id or a
 * String and navigates through navigator. Many kinds build the same route, such as profile/<id>,
 * so distinct kinds can share behavior. An argument of the wrong type fails at the cast with a
 * ClassCastException before any navigation happens.
 */
package app.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import java.net.URLEncoder

class RouteInvoker(
    @JvmField val navigator: NavHostController,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    /**
     * Int ids are joined by string concatenation, so id 42 gives profile/42 and id -3 gives
     * profile/-3.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val builder = arg as NavOptionsBuilder
                // Pops back to and including the graph's start destination, and launchSingleTop
                // keeps a second copy of the destination from being stacked when it is already on
                // top.
                builder.popUpTo(navigator.graph.startDestinationId) { inclusive = true }
                builder.launchSingleTop = true
            }
            1 -> {
                val id = arg as Int
                // Kinds 1, 4, 8, 10, 12, 13, 15, 17, 23 and 25 all navigate to profile/<id> in
                // this same plain way.
                val route = "profile/" + id
                navigator.navigate(route)
            }
            2 -> {
                val creatorId = arg as Int
                val route = "pk_battle/" + creatorId
                // Uses the navigateTo helper instead of navigate, as kind 5 does for the same
                // route.
                navigator.navigateTo(route)
            }
            3 -> {
                // The string is passed unchanged as the complete route, as in kinds 6 and 9.
                val route = arg as String
                navigator.navigate(route)
            }
            4 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            5 -> {
                val creatorId = arg as Int
                val route = "pk_battle/" + creatorId
                navigator.navigateTo(route)
            }
            6 -> {
                val route = arg as String
                navigator.navigate(route)
            }
            7 -> {
                val id = arg as Int
                val route = "audio_room/" + id + "/true"
                // Unlike the else branch, this goes through navigator.navigate with a NavGraphActions
                // builder and ends in "/true".
                val builder = NavGraphActions(8)
                navigator.navigate(route, builder)
            }
            8 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            9 -> {
                val route = arg as String
                navigator.navigate(route)
            }
            10 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            11 -> {
                val id = arg as Int
                val route = "pk_battle/" + id
                // Goes through navigator.navigate with NavGraphActions(10), not the navigateTo helper
                // used by kinds 2 and 5.
                val builder = NavGraphActions(10)
                navigator.navigate(route, builder)
            }
            12 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            13 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            14 -> {
                val route = arg as String
                // The string is appended without encoding, unlike the webview kinds 18 and 27;
                // kind 19 does the same.
                val prefixed = "host_tiers/" + route
                navigator.navigate(prefixed)
            }
            15 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            16 -> {
                val id = arg as Int
                // Kinds 16, 24 and 26 build the same live_viewer route.
                val route = "live_viewer/" + id
                navigator.navigate(route)
            }
            17 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            18 -> {
                val path = arg as String
                // Encoding keeps slashes and query characters of path inside one segment, so a/b?c
                // becomes a%2Fb%3Fc before the fixed game=false query is added.
                val encoded = URLEncoder.encode(path, "UTF-8")
                val route = "webview/" + encoded + "?game=false"
                navigator.navigate(route)
            }
            19 -> {
                val route = arg as String
                val prefixed = "host_tiers/" + route
                navigator.navigate(prefixed)
            }
            20 -> {
                val route = arg as String
                // Prefixes legal/ to the string without encoding it.
                val prefixed = "legal/" + route
                navigator.navigate(prefixed)
            }
            21 -> {
                val id = arg as Int
                val route = "support/" + id
                navigator.navigate(route)
            }
            22 -> {
                val id = arg as Int
                val route = "support/" + id
                // Builds the same route as kind 21 but passes NavGraphActions(16) as the options
                // builder.
                val builder = NavGraphActions(16)
                navigator.navigate(route, builder)
            }
            23 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            24 -> {
                val id = arg as Int
                val route = "live_viewer/" + id
                navigator.navigate(route)
            }
            25 -> {
                val id = arg as Int
                val route = "profile/" + id
                navigator.navigate(route)
            }
            26 -> {
                val id = arg as Int
                val route = "live_viewer/" + id
                navigator.navigate(route)
            }
            27 -> {
                val path = arg as String
                val encoded = URLEncoder.encode(path, "UTF-8")
                val route = "webview/" + encoded + "?game=false"
                navigator.navigate(route)
            }
            else -> {
                // Every kind above 27 or below 0 reaches this branch, which, unlike kind 7,
                // navigates with no builder to a route ending in /false, so id 5 gives
                // audio_room/5/false.
                val id = arg as Int
                val route = "audio_room/" + id + "/false"
                navigator.navigate(route)
            }
        }
    }
}
