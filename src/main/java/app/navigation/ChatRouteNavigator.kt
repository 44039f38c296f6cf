/*
 * Builds a route from a user id and nickname, then navigates to it. Kind 4 opens follow_list with
 * the nickname as given. Other kinds open chat with the nickname URL-encoded, a blank nickname
 * becoming "Chat".
 */
package app.navigation

import androidx.navigation.NavController
import java.net.URLEncoder

class ChatRouteNavigator(val nav: NavController, val kind: Int) : (Int, String) -> Unit {
    override fun invoke(userId: Int, nickname: String): Unit = when (kind) {
        4 -> Unit.also { nav.navigate("follow_list/$userId/$nickname") }
        else -> {
            val enc = URLEncoder.encode(
                if (nickname.isBlank()) "Chat" else nickname, "UTF-8"
            )
            Unit.also { nav.navigate("chat/$userId/$enc") }
        }
    }
}
