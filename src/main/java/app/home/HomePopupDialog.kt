/*
 * Shows one home popup DTO as a dialog: the image fills the width, and a close button sits under
 * it in a centred column. The link is normalised once, before layout, so the image's tap handler
 * only ever gets a usable string or null. Dismissal reaches the same onDismiss from both the close
 * button and the dialog's own dismiss request.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.evmeto.live.data.remote.dto.HomePopupDto

/**
 * The announcement popup of the home screen: its image, which runs [onActionClick] with the
 * popup's link (null when the link is blank), and a close button below it that runs [onDismiss].
 */
@Composable
fun HomePopupDialog(
    popup: HomePopupDto,
    onActionClick: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Missing and blank links both become null, e.g. "   " gives null, so the caller needs only
    // one null check before opening anything.
    val link = popup.link?.takeUnless { it.isBlank() }
    // A back press or a tap outside the dialog also runs onDismiss, the same as the close button.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // The height is capped at 520 dp. Because clip comes before clickable, the tap ripple
            // is cut to the same rounded corners.
            AsyncImage(
                model = popup.image,
                contentDescription = "Announcement",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 520.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .clickable { onActionClick(link) },
            )
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
            }
        }
    }
}
