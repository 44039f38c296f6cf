/*
 * Renders the follow-list screen body from its UI state and picks one of four views in order:
 * placeholder rows while loading, an error with retry, an empty message worded by list kind, or
 * the user rows. The loading check comes first, so a reload shows placeholders even while an old
 * error is still set.
 */
package app.profile.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PeopleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.SimpleUserDto
import app.ui.components.EmptyState
import app.ui.components.ErrorState

@Composable
fun FollowListContent(
    padding: PaddingValues,
    viewModel: FollowListViewModel,
    userId: Int,
    kind: String,
    uiState: State<FollowListUiState>,
    onUserClick: (SimpleUserDto) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        if (uiState.value.loading) {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                userPlaceholders()
            }
        } else if (uiState.value.error != null) {
            // Retry reloads with this screen's userId and kind, which starts again from page one.
            ErrorState(message = uiState.value.error!!, onRetry = {
                viewModel.reload(userId, kind)
            })
        } else if (uiState.value.users.isEmpty()) {
            // Any kind not matched falls back to the followers wording, matching the followers
            // fallback used when loading.
            EmptyState(
                Icons.Filled.PeopleOutline,
                when (kind) {
                    "following" -> "Not following anyone yet"
                    "friends" -> "No friends yet"
                    "visitors" -> "No visitors yet"
                    else -> "No followers yet"
                }
            )
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                followUserItems(uiState, onUserClick, viewModel)
            }
        }
    }
}
