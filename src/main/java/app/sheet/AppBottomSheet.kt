package app.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable

/** The app's bottom sheet: shown while [visible], dismissed by a swipe, a tap outside or back through [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(visible: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    if (visible) {
        ModalBottomSheet(onDismissRequest = onDismiss, content = content)
    }
}
