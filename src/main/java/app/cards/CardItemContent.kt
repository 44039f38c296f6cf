/*
 * Builds one room card of a lazy grid in the compiled form of a grid item lambda, which takes the
 * item scope, the index, the current Composer and a change mask. The grid calls invoke, which
 * hands all four values to the composable lambda in content. That lambda calls Card with the
 * index. Card looks up the room in items and draws it.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evmeto.live.data.remote.dto.LiveRoomDto
import app.composition.composableAs

/**
 * One card of a lazy grid at an index of [items]. Kind 1: a live room with its cover, title, host
 * and viewer count; tapping it passes the room to [onItemClick].
 */
class CardItemContent(
    private val kind: Int,
    private val onItemClick: (Any?) -> Unit,
    private val items: List<*>,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    /**
     * The item scope goes unused; only the index is passed on, and it picks the room out of items.
     */
    private val content: @Composable (LazyGridItemScope, Int) -> Unit = { _, index -> Card(index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // The grid's composer and change mask pass straight through, so Card composes within the
        // grid's own composition.
        composableAs<Function4<LazyGridItemScope, Int, Composer, Int, Unit>>(content).invoke(scope, index, composer, changed)
    }

    @Composable
    private fun Card(index: Int) {
        // Every index the grid asks for must hold a LiveRoomDto: another element type throws
        // ClassCastException, and an index past the end of items throws.
        val room = items[index] as LiveRoomDto
        // The click lambda survives recomposition and is rebuilt only when onItemClick or the room
        // changes.
        val onClick = remember(onItemClick, room) { { onItemClick(room) } }
        // The height follows from the width: at aspect ratio 0.75, a cell 150 dp wide gives a card
        // 200 dp tall.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .clip(RoundedCornerShape(18.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable(onClick = onClick)
        ) {
            // When coverImage is null the host's avatar is used instead, cropped to fill the whole
            // card.
            AsyncImage(
                model = room.coverImage ?: room.host?.avatar,
                contentDescription = room.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The translucent black pill keeps the viewer count readable over any cover.
            Text(
                "👁 ${room.viewerCount}",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Black.copy(alpha = 0.4f))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
            Column(Modifier.align(Alignment.BottomStart).padding(10.dp)) {
                Text(
                    room.title,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                )
                // A room without a host shows only its title in this corner.
                room.host?.let { host ->
                    Text(
                        host.name,
                        color = Color.White.copy(alpha = 0.85f),
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}
