package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.LiveRoomRow

/**
 * The "search" route: a field whose text SearchViewModel searches (debounced), then the results in sections: the
 * rooms live now (the home feed's room rows), the hosts and the people. A tap opens the room or the profile.
 */
@Composable
fun SearchScreen(
    onBack: () -> Unit,
    onOpenProfile: (Int) -> Unit,
    onOpenLive: (Int) -> Unit,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val s = state.value
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
            OutlinedTextField(
                value = s.query,
                onValueChange = viewModel::onQueryChanged,
                placeholder = { Text("Search people and rooms") },
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
        }
        LazyColumn(Modifier.fillMaxSize()) {
            if (s.searching) items(3) { SearchSpacerItem() }
            s.error?.let { error -> item { Text(error, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) } }
            if (s.rooms.isNotEmpty()) {
                item { LiveNowHeaderItem() }
                items(s.rooms) { room ->
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) { LiveRoomRow(room) { onOpenLive(room.id) } }
                }
            }
            if (s.hosts.isNotEmpty()) {
                item { HostsHeaderItem() }
                items(s.hosts.size) { index -> UserListItem(s.hosts, index, { onOpenProfile(it.id) }, state) }
            }
            if (s.users.isNotEmpty()) {
                item { PeopleHeaderItem() }
                items(s.users.size) { index -> UserListItem(s.users, index, { onOpenProfile(it.id) }, state) }
            }
            if (s.searched && !s.searching && s.error == null && s.rooms.isEmpty() && s.hosts.isEmpty() && s.users.isEmpty()) {
                item { Text("No results for \"${s.query}\"", Modifier.padding(16.dp)) }
            }
        }
    }
}
