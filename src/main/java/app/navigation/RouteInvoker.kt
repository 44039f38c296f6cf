package app.navigation

import L2.G_2
import L2.K_2
import java.net.URLEncoder

/**
 * Maps each kind to one navigation action on navigator; several kinds build the same route shape.
 */
class RouteInvoker(
    @JvmField val navigator: G_2,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    /**
     * A kind whose branch casts to Int throws ClassCastException if given a String, and the
     * reverse.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val builder = arg as K_2
                builder.d = navigator.f().W
                builder.f = false
                builder.f = true
                builder.g = false
                builder.b = true
            }
            1 -> {
                val id = arg as Int
                // For example id 42 gives "profile/42".
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            2 -> {
                val creatorId = arg as Int
                val route = "pk_battle/" + creatorId
                navigateTo(navigator, route)
            }
            3 -> {
                val route = arg as String
                G_2.k(navigator, route, null, 6)
            }
            4 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            5 -> {
                val creatorId = arg as Int
                val route = "pk_battle/" + creatorId
                navigateTo(navigator, route)
            }
            6 -> {
                val route = arg as String
                G_2.k(navigator, route, null, 6)
            }
            7 -> {
                val id = arg as Int
                val route = "audio_room/" + id + "/true"
                // Unlike the else branch, this goes through navigator.i with a NavGraphActions
                // builder and ends in "/true".
                val builder = NavGraphActions(8)
                navigator.i(builder, route)
            }
            8 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            9 -> {
                val route = arg as String
                G_2.k(navigator, route, null, 6)
            }
            10 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            11 -> {
                val id = arg as Int
                val route = "pk_battle/" + id
                // Goes through navigator.i with NavGraphActions(10), not the navigateTo helper
                // used by kinds 2 and 5.
                val builder = NavGraphActions(10)
                navigator.i(builder, route)
            }
            12 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            13 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            14 -> {
                val route = arg as String
                // The argument is appended without URL encoding, so any slash in it adds route
                // segments.
                val prefixed = "host_tiers/" + route
                G_2.k(navigator, prefixed, null, 6)
            }
            15 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            16 -> {
                val id = arg as Int
                val route = "live_viewer/" + id
                G_2.k(navigator, route, null, 6)
            }
            17 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            18 -> {
                val path = arg as String
                // Encoding keeps the path in one route segment; for example "a/b?c" becomes
                // "a%2Fb%3Fc".
                val encoded = URLEncoder.encode(path, "UTF-8")
                val route = "webview/" + encoded + "?game=false"
                G_2.k(navigator, route, null, 6)
            }
            19 -> {
                val route = arg as String
                val prefixed = "host_tiers/" + route
                G_2.k(navigator, prefixed, null, 6)
            }
            20 -> {
                val route = arg as String
                // The argument is appended without URL encoding.
                val prefixed = "legal/" + route
                G_2.k(navigator, prefixed, null, 6)
            }
            21 -> {
                val id = arg as Int
                val route = "support/" + id
                G_2.k(navigator, route, null, 6)
            }
            22 -> {
                val id = arg as Int
                val route = "support/" + id
                val builder = NavGraphActions(16)
                navigator.i(builder, route)
            }
            23 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            24 -> {
                val id = arg as Int
                val route = "live_viewer/" + id
                G_2.k(navigator, route, null, 6)
            }
            25 -> {
                val id = arg as Int
                val route = "profile/" + id
                G_2.k(navigator, route, null, 6)
            }
            26 -> {
                val id = arg as Int
                val route = "live_viewer/" + id
                G_2.k(navigator, route, null, 6)
            }
            27 -> {
                val path = arg as String
                val encoded = URLEncoder.encode(path, "UTF-8")
                val route = "webview/" + encoded + "?game=false"
                G_2.k(navigator, route, null, 6)
            }
            else -> {
                // Every kind from 28 up, and any negative kind, ends here with "/false".
                val id = arg as Int
                val route = "audio_room/" + id + "/false"
                G_2.k(navigator, route, null, 6)
            }
        }
    }
}
