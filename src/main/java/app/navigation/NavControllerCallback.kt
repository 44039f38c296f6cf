package app.navigation

import androidx.navigation.NavController

/**
 * The id callbacks of the live room as host (NavComposables kind 0): 4 and 6 open the user's profile, 5 opens
 * the PK arena with an invite to the host of that id (the arena reads "hostId" from its entry's saved state).
 */
class NavControllerCallback(val nav: NavController, val kind: Int) : (Int) -> Unit {
    override fun invoke(id: Int) {
        when (kind) {
            5 -> {
                nav.navigate("pk_leaderboard")
                nav.currentBackStackEntry?.savedStateHandle?.set("hostId", id)
            }
            else -> nav.navigate("profile/" + id)
        }
    }
}
