/*
 * Draws a Material 3 top bar with a back button and a title, choosing the centred or the
 * start-aligned app bar.
 */
package app.live.room

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** A screen's top bar: the back arrow calling [onBack] and the [title], centred when [useCenteredTitle]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LiveScreenContent(title: String, onBack: () -> Unit, useCenteredTitle: Boolean = false) {
    // The back button is built once as a lambda and given to whichever bar is drawn, so both share
    // the icon and onBack.
    val backIcon: @Composable () -> Unit = {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
    }
    // The two branches differ only in where the title sits.
    if (useCenteredTitle) {
        CenterAlignedTopAppBar(title = { Text(title) }, navigationIcon = backIcon)
    } else {
        TopAppBar(title = { Text(title) }, navigationIcon = backIcon)
    }
}
