/*
 * Supplies composable content for two screens behind one Function3 type, with a kind tag set by
 * the public constructors. Kind 0 draws a select-all row for a list and a selection set. Kind 1
 * draws a leaderboard inside the given padding: board tabs, an optional period selector, then one
 * of a loading skeleton, an error with retry, an empty notice or the ranked rows. The untyped
 * fields data and onRetry hold different values per kind, so each read casts them back to what
 * that kind's constructor stored.
 */
package app.gift.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.leaderboard.LeaderboardPeriod
import app.leaderboard.LeaderboardTabs
import leaderboard.LeaderboardUiState
import leaderboard.LeaderboardViewModel
import app.leaderboard.leaderboardRows
import app.leaderboard.leaderboardSkeleton
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.theme.Accent
import app.ui.components.SelectAllRow
import app.ui.components.toggleAllSelection
import app.ui.icons.LeaderboardIcon
import app.composition.composableAs

/**
 * The constructor is private, so kind is only set by the public constructors, which also fill data
 * and onRetry with the matching types.
 */
class RankingScreenContent private constructor(
    private val kind: Int,
    private val data: Any?,
    private val isWeighted: Boolean,
    private val state: State<*>,
    private val onRetry: Any?,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Select-all form, kind 0: data is the item list, isWeighted is the all-selected flag, and the
     * selected set travels in the onRetry slot.
     */
    constructor(
        state: MutableState<*>,
        items: List<*>,
        selected: Set<*>,
        isWeighted: Boolean,
    ) : this(0, items, isWeighted, state, selected)

    /**
     * Leaderboard form, kind 1: data is the view model, isWeighted turns on the period selector,
     * and onRetry carries the callback for clicks on ranked rows.
     */
    constructor(
        isWeighted: Boolean,
        viewModel: LeaderboardViewModel,
        state: MutableState<*>,
        onRetry: (Any?) -> Unit,
    ) : this(1, viewModel, isWeighted, state, onRetry)

    // The composable lambda that holds it calls it as a plain Function3 (scope, composer, changed),
    // so the content runs as a composable lambda invoked through that form.
    private val content: @Composable (Any) -> Unit = { scope -> show(scope) }

    /**
     * Compose calls this in Function3 form. composableAs reinterprets the content lambda as that
     * same form, so the composer and changed flags pass straight through to show.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        composableAs<Function3<Any, Composer, Int, Unit>>(content).invoke(scope, composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun show(scope: Any) {
        when (kind) {
            // The toggle receives the same isWeighted flag shown as allSelected, together with the
            // current list and set.
            0 -> {
                val items = data as List<*>
                SelectAllRow(
                    count = items.size,
                    allSelected = isWeighted,
                    onToggle = {
                        toggleAllSelection(state as MutableState<*>, items, onRetry as Set<*>, isWeighted)
                    },
                )
            }
            else -> {
                // In this form the scope argument must be PaddingValues; any other type throws a
                // ClassCastException.
                val padding = scope as PaddingValues
                val viewModel = data as LeaderboardViewModel
                Column(Modifier.fillMaxSize().padding(padding)) {
                    // The tab index is the ordinal of the current board, so the tabs drawn by
                    // LeaderboardTabs must follow the enum's declaration order; the first constant
                    // selects tab 0.
                    ScrollableTabRow(
                        selectedTabIndex = (state.value as LeaderboardUiState).board.ordinal,
                        containerColor = MaterialTheme.colorScheme.background,
                        contentColor = Accent,
                        edgePadding = 12.dp,
                        tabs = { LeaderboardTabs(viewModel, state) },
                    )
                    // Period selector, only when enabled
                    if (isWeighted) {
                        Row(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // There is one chip per period constant, in declaration order.
                            // weight(1f) gives each chip an equal width: with three periods, each
                            // takes a third of the row after the 8 dp gaps.
                            for (period in LeaderboardPeriod.entries) {
                                // Reading state.value here makes the highlight follow any later
                                // change to the period held in state.
                                val selected = period == (state.value as LeaderboardUiState).period
                                Box(
                                    Modifier
                                        .weight(1f)
                                        .clip(RoundedCornerShape(18.dp))
                                        .background(
                                            if (selected) Accent else MaterialTheme.colorScheme.surfaceVariant,
                                        )
                                        .clickable { viewModel.selectPeriod(period) }
                                        .padding(vertical = 8.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        period.label,
                                        color = if (selected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.labelLarge,
                                    )
                                }
                            }
                        }
                    }
                    // Branch order sets priority. While loading, the skeleton shows even if an
                    // error or entries are present. The error shows only once loading is false,
                    // and the empty notice only when there is no error.
                    if ((state.value as LeaderboardUiState).loading) {
                        LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            leaderboardSkeleton()
                        }
                    } else if ((state.value as LeaderboardUiState).error != null) {
                        val error = (state.value as LeaderboardUiState).error!!
                        ErrorState(
                            message = error,
                            onRetry = { viewModel.retry() },
                        )
                    } else if ((state.value as LeaderboardUiState).entries.isEmpty()) {
                        EmptyState(
                            LeaderboardIcon,
                            "No rankings yet",
                            "Check back once the leaderboard fills up.",
                        )
                    } else {
                        // In this form the onRetry slot holds the row click callback from the
                        // second constructor; the retry button calls viewModel.retry instead.
                        val onEntryClick = onRetry as (Any?) -> Unit
                        LazyColumn(contentPadding = PaddingValues(bottom = 24.dp)) {
                            leaderboardRows(onEntryClick, state)
                        }
                    }
                }
            }
        }
    }
}
