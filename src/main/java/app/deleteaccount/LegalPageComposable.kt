/*
 * Two composables for the legal screen and a switch between them. One shows the page title from
 * legal state; the other shows a fixed title plus an optional ban reason read from live room
 * state.
 */
package app.deleteaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.live.room.LiveRoomUiState

@Composable
fun LegalPageTitle(fallbackTitle: String, pageState: State<LegalUiState>) {
    val page = pageState.value.page
    // A missing page or a blank title both fall back, e.g. a title of "  " shows fallbackTitle.
    val title = page?.title?.ifBlank { fallbackTitle } ?: fallbackTitle
    Text(text = title, modifier = Modifier)
}

@Composable
fun LegalPageBody(fallbackTitle: String, pageState: State<LiveRoomUiState>) {
    Column(modifier = Modifier) {
        Text(text = fallbackTitle, modifier = Modifier)
        val reason = pageState.value.faceBanReason
        // Null, empty or whitespace-only reasons add nothing, not even the spacer.
        if (!reason.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(10.dp))
            // Underscores become spaces, so "A_B" shows as "Reason: A B".
            Text(
                text = "Reason: " + reason.replace('_', ' '),
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/** Variant 0 shows the legal page title, any other variant shows a message with the ban reason. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LegalPageComposable(fallbackTitle: String, pageState: State<*>, variant: Int) {
    // The cast is unchecked, so a state of the wrong type fails only when its value is read inside
    // the chosen composable.
    if (variant == 0) LegalPageTitle(fallbackTitle, pageState as State<LegalUiState>)
    else LegalPageBody(fallbackTitle, pageState as State<LiveRoomUiState>)
}
