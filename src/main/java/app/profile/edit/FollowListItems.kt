package app.profile.edit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.user.UserSearchRow
import app.users.UserPlaceholderItem
import com.evmeto.live.data.remote.dto.SimpleUserDto

/** The follow list's rows while its first page loads. */
fun LazyListScope.userPlaceholders() = items(8) { UserPlaceholderItem() }

/** The follow list's users (a tap hands the user to [onUserClick]); the last row shown asks for the next page. */
fun LazyListScope.followUserItems(
    uiState: State<FollowListUiState>,
    onUserClick: (SimpleUserDto) -> Unit,
    viewModel: FollowListViewModel,
) {
    val users = uiState.value.users
    itemsIndexed(users, key = { _, user -> user.id }) { index, user ->
        UserSearchRow(user, "") { onUserClick(user) }
        if (index == users.lastIndex) LaunchedEffect(users.size) { viewModel.loadMore() }
    }
}
