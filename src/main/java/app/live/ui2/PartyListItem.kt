/*
 * Draws the two non-room rows of the party list. The kind flag picks the row, which reads
 * PartyUiState through a Compose State and calls back into PartyViewModel. The Error row shows the
 * stored message with a retry that refreshes. The Footer row requests the next page and shows a
 * spinner while more rooms load.
 */
package app.live.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ErrorState
import app.theme.AccentColor

/** Distinguishes the two non-room rows in the LazyColumn (error + loading-more footer). */
internal enum class PartyListItemKind { Error, Footer }

internal class PartyListItem(
    private val kind: PartyListItemKind,
    private val viewModel: PartyViewModel,
    private val state: State<PartyUiState>,
) {
    @Composable
    fun LazyItemScope.Content() {
        when (kind) {
            PartyListItemKind.Error -> {
                // The !! means this row must only be emitted while error is non-null, or it
                // throws.
                val errorMessage = state.value.error!!
                ErrorState(message = errorMessage, onRetry = viewModel::refresh)
            }
            PartyListItemKind.Footer -> {
                // Asks for the next page whenever the number of loaded rooms changes.
                LaunchedEffect(state.value.rooms.size) {
                    // Reads the view model's StateFlow directly, so the guard checks the values
                    // current when the effect runs.
                    val current = viewModel.state.value
                    // Skips while any load is running or once the last page is reached; e.g. page
                    // 3 of lastPage 3 loads nothing.
                    if (!current.loading && !current.loadingMore && current.page < current.lastPage) {
                        viewModel.loadRooms(page = current.page + 1, append = true)
                    }
                }
                if (state.value.loadingMore) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = AccentColor, strokeWidth = 2.dp)
                    }
                }
            }
        }
    }
}
