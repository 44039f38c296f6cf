package app.navigation

import androidx.navigation.NavController

/**
 * The no-argument callbacks of NavComposables' routes: 2 and 12 open "main" (a session on splash, a
 * sign-in on welcome), 3 "welcome" (no session), 6 and 7 go back (the host leaves or its room closes),
 * 8 "buy_coins", 13 "password_login" and 14 "register".
 */
class NavControllerAction(val nav: NavController, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2, 12 -> nav.navigateTo("main")
            3 -> nav.navigateTo("welcome")
            6, 7 -> nav.popBackStack()
            8 -> nav.navigate("buy_coins")
            13 -> nav.navigate("password_login")
            else -> nav.navigate("register")
        }
    }
}
