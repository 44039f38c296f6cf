package app.home

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the bottom bar's tab switch (TabSelectionContent kind 0), by [kind]:
 * 28 opens the own profile once on top; 29 returns to "main", replacing any "main" already on the
 * back stack, so one copy of it stays.
 */
class NavOptionsAction(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            28 -> options.launchSingleTop = true
            else -> {
                options.popUpTo("main") { inclusive = true }
                options.launchSingleTop = true
            }
        }
    }
}
