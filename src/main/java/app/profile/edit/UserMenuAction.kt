package app.profile.edit

import com.evmeto.live.data.remote.dto.UserDto

/**
 * One of the profile header's counters: hands [user]'s id and the list of [index] (0 followers, 1 following,
 * 2 friends, 3 visitors) to [onMenuAction], which opens follow_list/{userId}/{tab}.
 */
class UserMenuAction(private val onMenuAction: Function2<*, *, *>, private val user: UserDto, private val index: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onMenuAction as (Int, String) -> Unit)(user.id, listOf("followers", "following", "friends", "visitors")[index])
    }
}
