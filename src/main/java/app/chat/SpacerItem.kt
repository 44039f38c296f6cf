/*
 * Draws a loading indicator 68 dp tall that fills the available width, with 18 dp rounded corners,
 * visible only in this file.
 */
package app.chat

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator

@Composable
private fun ItemSpacer() {
    LoadingIndicator(Modifier.height(68.dp).fillMaxSize(), RoundedCornerShape(18.dp))
}
