package app.live.room

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.AppIcons
import app.ui.components.UserAvatar
import app.ui.icon.IconImage
import app.theme.ThemeColors

/**
 * The setter is private, so only this file can assign these values. Reading one before it is set
 * throws.
 */
lateinit var PlaceholderItems: List<Pair<String, String>>
    private set

/**
 * This pattern decides which parts of a chat message become tappable links in ViewerCard.
 */
lateinit var DefaultSheetState: Regex
    private set

lateinit var DefaultTextStyle: Brush
    private set

lateinit var DefaultShape: Shape
    private set

lateinit var EmptyItems: List<*>
    private set

@Composable
fun ViewerCard(line: RoomChatLine) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth(0.98f)
            .clip(shape)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF7C3AED).copy(alpha = 0.75f),
                        Color(0xFFDB2777).copy(alpha = 0.65f),
                    )
                )
            )
            .border(1.dp, ThemeColors.surface.copy(alpha = 0.8f), shape)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // clip comes before background so that the grey fill is drawn as a circle.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(Color.LightGray),
            contentAlignment = Alignment.Center,
        ) {
            // Lines without an avatar URL show the default icon. It is 24dp, slightly smaller than
            // the 28dp circle.
            if (line.avatarUrl != null) {
                UserAvatar(line.avatarUrl, 28.dp, showBorder = false)
            } else {
                IconImage(AppIcons.DefaultAvatar, modifier = Modifier.size(24.dp))
            }
        }
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text column all the width left after the avatar and the spacer.
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    line.username,
                    color = ThemeColors.surface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    "OFFICIAL",
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(ThemeColors.surface)
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    color = Color(0xFF3B2300),
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(Modifier.height(2.dp))
            val message = line.message
            val annotated = buildAnnotatedString {
                var lastIndex = 0
                // Splits the message at each regex match. Text between matches stays plain, and
                // each match becomes a link, so every character of the message is appended exactly
                // once.
                for (match in DefaultSheetState.findAll(message)) {
                    append(message.substring(lastIndex, match.range.first))
                    // Trailing punctuation is kept as plain text after the link.
                    val url = match.value.trimEnd('.', ',', ')', '!', '?')
                    withLink(
                        LinkAnnotation.Url(
                            url,
                            TextLinkStyles(
                                SpanStyle(
                                    color = ThemeColors.surface,
                                    fontWeight = FontWeight.SemiBold,
                                    textDecoration = TextDecoration.Underline,
                                )
                            )
                        )
                    ) {
                        append(url)
                    }
                    append(match.value.substring(url.length))
                    // The range end is inclusive, so the next plain segment starts one past it.
                    lastIndex = match.range.last + 1
                }
                // Appends the tail after the last match. With no matches, this is the whole
                // message as plain text.
                append(message.substring(lastIndex))
            }
            // Tapping a LinkAnnotation.Url span opens the URL through the composition's
            // UriHandler. The rest of the text is not clickable.
            Text(
                annotated,
                color = Color.LightGray,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewerScaffold(
    viewers: List<RoomChatLine>,
    onDismiss: () -> Unit,
    onViewerClick: (RoomChatLine) -> Unit,
    onProfileClick: (RoomChatLine) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn {
            items(viewers) { viewer ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The name and the icon are separate click targets, so the two callbacks fire
                    // independently.
                    Text(viewer.username, Modifier.weight(1f).clickable { onViewerClick(viewer) })
                    IconImage(
                        AppIcons.DefaultAvatar,
                        modifier = Modifier.size(24.dp).clickable { onProfileClick(viewer) },
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubmitDialog(onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
    // PlaceholderItems must be assigned and non-empty before this is composed. Otherwise reading
    // it throws, either as an uninitialised lateinit or from first() on an empty list. remember
    // keeps the chosen value across recompositions.
    var selectedViewer by remember { mutableStateOf(PlaceholderItems.first().first) }
    var count by remember { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        PlaceholderItems.forEach { (value, label) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = selectedViewer == value, onClick = { selectedViewer = value })
                Text(label)
            }
        }
        OutlinedTextField(value = count, onValueChange = { count = it })
        // count is handed over exactly as typed, so empty or non-numeric text reaches onSubmit
        // unchanged.
        Button(onClick = { onSubmit(selectedViewer, count) }) {
            Text("Submit")
        }
    }
}

@Composable
fun ViewerPicker(viewers: List<RoomChatLine>, onViewerClick: (RoomChatLine) -> Unit, modifier: Modifier = Modifier) {
    // Negative spacing lets neighbouring entries overlap.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy((-5).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(viewers) { viewer ->
            Text(viewer.username, Modifier.clickable { onViewerClick(viewer) })
        }
    }
}
