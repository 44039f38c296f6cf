package app.earnings.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.evmeto.live.data.remote.dto.HostLadderDto

/** LazyColumn content of the host tier ladder. */
class HostLadderList(
    private val hostLadder: HostLadderDto,
    private val isHost: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            HostLadderContent(hostLadder, isHost)
        }
        lazyListScope.item {
            HostLadderSectionTitle(isHost)
        }
        // The title row is always shown, and an empty ladder adds a placeholder row after it.
        if (hostLadder.steps.isEmpty()) {
            lazyListScope.item { HostLadderEmpty() }
        } else {
            val steps = hostLadder.steps
            // Rows are keyed by tier, so tiers must be unique within steps; LazyColumn rejects
            // duplicate keys.
            lazyListScope.items(steps, key = { step -> step.tier }) { current ->
                HostTierStepRow(step = current, ladder = hostLadder)
            }
        }
    }
}
