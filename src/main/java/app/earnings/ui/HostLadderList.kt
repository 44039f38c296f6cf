/*
 * Builds the host tier ladder as LazyColumn content. HostLadderSection hands a HostLadderList to
 * LazyColumn as its content lambda. Its invoke adds, in this order, a summary item, the section
 * title, and then either a single empty-state item or one row per step, each row also given the
 * ladder's coins value.
 */
package app.earnings.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.HostLadderDto
import app.host.ui.HostLadderEmpty
import app.host.ui.HostLadderSectionTitle
import app.host.ui.HostTierStepRow

/** LazyColumn content of the host tier ladder. */
class HostLadderList(
    private val hostLadder: HostLadderDto,
    private val isHost: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            // The summary item is first in the list and gets the same ladder and flag as the title
            // below it.
            HostLadderContent(hostLadder, isHost, 0)(this)
        }
        lazyListScope.item {
            HostLadderSectionTitle(isHost)
        }
        // An empty step list still yields three items: summary, title and the empty-state message.
        if (hostLadder.steps.isEmpty()) {
            lazyListScope.item { HostLadderEmpty() }
        } else {
            val steps = hostLadder.steps
            // Rows are keyed by step id, so ids must be unique within one ladder; LazyColumn
            // throws on a duplicate key.
            lazyListScope.items(steps, key = { step -> step.id }) { current ->
                HostTierStepRow(step = current, coins = hostLadder.coins)
            }
        }
    }
}

/** A tier ladder as a list: its summary card, the section title and every step ([isRank] picks the titles). */
@Composable
fun HostLadderSection(ladder: HostLadderDto, isRank: Boolean) {
    // isRank is passed on as the isHost argument of HostLadderList, which forwards it only to
    // HostLadderSectionTitle.
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = HostLadderList(ladder, isRank),
    )
}
