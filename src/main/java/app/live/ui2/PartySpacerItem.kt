/*
 * Supplies a skeleton row built from LoadingIndicator that fills the width at 96dp tall, with 22dp
 * rounded corners and 16dp side insets.
 */
package app.live.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator

/** Placeholder row drawn for each item of a lazy list. */
internal class PartySpacerItem {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Size and shape are fixed here, so every placeholder row looks identical whatever its
        // position.
        LoadingIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(96.dp),
            shape = RoundedCornerShape(22.dp),
        )
    }
}
