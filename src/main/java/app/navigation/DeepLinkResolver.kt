/*
 * Turns a pending deep-link target into a navigation route once the current route permits it.
 * resolve returns when state holds null and waits when route is null or listed in authRoutes.
 * Otherwise it clears the router's pending target, builds the destination for the target's type
 * and navigates to it.
 */
package app.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import android.util.Log
import app.push.Conversation
import app.push.DeepLinkState
import app.push.LiveViewerTarget
import app.push.Link
import app.push.ProfileTarget
import app.deleteaccount.RouterViewModel
import java.net.URLEncoder

/**
 * Navigates to the pending deep-link target held in [state] once the current
 * [route] is known and is not one of [authRoutes].
 */
class DeepLinkResolver(
    @JvmField val route: String?,
    @JvmField val controller: RouterViewModel,
    @JvmField val navigator: NavHostController,
    @JvmField val state: State<*>,
) {

    fun resolve() {
        val target = state.value as DeepLinkState? ?: return
        val currentRoute = route

        if (currentRoute != null && currentRoute !in authRoutes) {
            Log.d("DeepLink", "navigating to $target from route $currentRoute")

            // Clear the pending target before navigating to it.
            controller.router.pendingTarget.value = null
            // The target was already copied into a local, so clearing the pending value does not
            // affect this navigation; Link urls are encoded, so "a/b?c" becomes
            // webview/a%2Fb%3Fc?game=false.
            val dest = when (target) {
                is LiveViewerTarget -> "live_viewer/${target.roomId}"
                is Conversation -> {
                    // A blank peer name is replaced so the segment is never empty, and URLEncoder
                    // turns spaces into plus signs, so "a b" with conversation id 7 gives
                    // chat/7/a+b.
                    val peer = if (target.peerName.isBlank()) "Chat" else target.peerName
                    "chat/${target.conversationId}/${URLEncoder.encode(peer, "UTF-8")}"
                }
                is ProfileTarget -> "profile/${target.userId}"
                is Link -> "webview/${URLEncoder.encode(target.url, "UTF-8")}?game=false"
            }
            navigator.navigate(dest)
        } else {
            // This branch leaves the pending target in place, so it remains available to a later
            // resolve.
            Log.d("DeepLink", "target $target waiting — current route is $currentRoute")
        }
    }
}
