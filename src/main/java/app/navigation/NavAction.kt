/*
 * Gathers small callbacks behind one integer kind, and each kind casts its single argument to the
 * type it expects. Kinds 0 to 19 configure Navigation builders: popUpTo inclusiveness, argument
 * types, and pop-up rules in which an even kind hands the next odd kind over as its PopUpToBuilder
 * block. Kinds 20 to 28 turn a list item into an identifying value. An argument of the wrong type
 * for the kind fails its cast at runtime.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.util.Keys
import com.evmeto.live.data.remote.dto.AgencyInviteDto
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import com.evmeto.live.data.remote.dto.InvitedAgencyDto
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto

/** Stateless single-method lambdas (navigation/arg callbacks) as one kind-case. */
class NavAction(val kind: Int) : (Any?) -> Any? {
    /**
     * Needed for the unchecked casts of NavAction to receiver function types in the pop-up kinds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 do the same thing: they clear inclusive so the popUpTo target stays on
            // the back stack.
            0 -> {
                val builder = it as PopUpToBuilder
                builder.inclusive = false
                return Unit
            }
            1 -> {
                val builder = it as PopUpToBuilder
                builder.inclusive = false
                return Unit
            }
            // Kinds 2 to 6 set a navArgument's type: kinds 2 and 4 to IntType, kinds 3, 5 and 6 to
            // StringType.
            2 -> {
                val builder = it as NavArgumentBuilder
                val type = NavType.IntType
                builder.type = type
                return Unit
            }
            3 -> {
                val builder = it as NavArgumentBuilder
                val type = NavType.StringType
                builder.type = type
                return Unit
            }
            4 -> {
                val builder = it as NavArgumentBuilder
                val type = NavType.IntType
                builder.type = type
                return Unit
            }
            5 -> {
                val builder = it as NavArgumentBuilder
                val type = NavType.StringType
                builder.type = type
                return Unit
            }
            6 -> {
                val builder = it as NavArgumentBuilder
                val type = NavType.StringType
                builder.type = type
                return Unit
            }
            // Pops up to the main route with popUpTo's default options, which leave main itself on
            // the stack.
            7 -> {
                val navigator = it as NavOptionsBuilder
                navigator.popUpTo("main")
                return Unit
            }
            // Kinds 8, 10, 12, 14, 16 and 18 share one pattern: pop up to a fixed route, using
            // kind n+1 as the builder block so that route is removed too, e.g. kind 8 uses kind 9
            // for create_audio_room.
            8 -> {
                val navigator = it as NavOptionsBuilder
                val kind = 9
                val route = NavAction(kind)
                // The cast works because a receiver lambda type and a one-argument function type
                // are the same at runtime, and the Unit this block returns is ignored.
                navigator.popUpTo("create_audio_room", route as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            // Odd kinds 9 to 19 are the inclusive blocks passed by the kind just before them.
            9 -> {
                val builder = it as PopUpToBuilder
                builder.inclusive = true
                return Unit
            }
            10 -> {
                val navigator = it as NavOptionsBuilder
                val kind = 11
                val route = NavAction(kind)
                navigator.popUpTo("pk_leaderboard", route as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            11 -> {
                val builder = it as PopUpToBuilder
                builder.inclusive = true
                return Unit
            }
            12 -> {
                val navigator = it as NavOptionsBuilder
                val kind = 13
                val route = NavAction(kind)
                navigator.popUpTo("register", route as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            13 -> {
                val builder = it as PopUpToBuilder
                builder.inclusive = true
                return Unit
            }
            14 -> {
                val navigator = it as NavOptionsBuilder
                val kind = 15
                val route = NavAction(kind)
                navigator.popUpTo("password_login", route as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            15 -> {
                val builder = it as PopUpToBuilder
                builder.inclusive = true
                return Unit
            }
            16 -> {
                val navigator = it as NavOptionsBuilder
                val kind = 17
                val route = NavAction(kind)
                navigator.popUpTo("support_new", route as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            17 -> {
                val builder = it as PopUpToBuilder
                builder.inclusive = true
                return Unit
            }
            18 -> {
                val navigator = it as NavOptionsBuilder
                val kind = 19
                val route = NavAction(kind)
                navigator.popUpTo("go_live", route as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            19 -> {
                val builder = it as PopUpToBuilder
                builder.inclusive = true
                return Unit
            }
            // Kinds 20, 21, 22 and 27 all return the membership id unchanged.
            20 ->
                    return (it as AgencyMembershipDto).id
            21 ->
                    return (it as AgencyMembershipDto).id
            22 ->
                    return (it as AgencyMembershipDto).id
            // Applications, received invites and sent invites each pass their id to Keys.of with
            // their own tag: app, recv or sent.
            23 -> {
                val it = it as SubAgencyApplicationDto
                return Keys.of(it.id, "app")
            }
            24 -> {
                val it = it as AgencyInviteDto
                return Keys.of(it.id, "recv")
            }
            25 -> {
                val it = it as AgencyInviteDto
                return Keys.of(it.id, "sent")
            }
            // Invited agencies are identified by agencyId rather than by an id field.
            26 ->
                    return (it as InvitedAgencyDto).agencyId
            27 ->
                    return (it as AgencyMembershipDto).id
            // Kind 28 returns its Int argument as is.
            28 -> {
                val it = it as Int
                return it
            }
            else -> {
                // Any other kind only checks that the argument is a String and returns Unit; null
                // or another type fails the cast.
                val it = it as String
                return Unit
            }
        }
    }
}
