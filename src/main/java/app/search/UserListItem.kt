/*
 * Renders one user from the list as a search row, along with the current query.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.user.UserSearchRow
import com.evmeto.live.data.remote.dto.SimpleUserDto

@Composable fun LazyItemScope.UserListItem(
    users: List<SimpleUserDto>,
    index: Int,
    onUserClick: (SimpleUserDto) -> Unit,
    uiState: State<SearchUiState>,
) {
    val user = users[index]
    val query = uiState.value.query
    // Keyed on the callback and the user, the remembered lambda survives recomposition unless
    // either of them changes.
    val onClick = remember(onUserClick, user) { { onUserClick(user) } }
    UserSearchRow(user, query, onClick)
}
