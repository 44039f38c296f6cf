/*
 * Renders one of two composable bodies, picked by which secondary constructor built the instance;
 * the private constructor reuses its four fields for both. The tiers form (kind 0) reads a
 * HostTiersUiState State and shows a loading list, an error with a retry action, or the ladder
 * section for rank or level. The actions form (kind 1) shows an optional delete row and a report
 * row, and each row calls its stored callback when tapped.
 */
package app.earnings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.HostTiersDto
import app.earnings.ui.HostLadderSection
import app.theme.ThemeColors
import app.live.ui.LoadingIndicator
import app.ui.components.ErrorState
import androidx.compose.material.icons.outlined.Flag

// kind 0: host tiers screen body, kind 1: message actions bottom sheet
class HostSheetContent private constructor(
    private val kind: Int,
    private val rankMode: Boolean,
    private val target: Any?,
    private val state: Any?,
) {
    /**
     * Packs showDelete into rankMode, onDelete into target and onReport into state, so the kind 1
     * branch reads them back under those borrowed names.
     */
    constructor(onDelete: () -> Unit, onReport: () -> Unit, showDelete: Boolean) :
        this(1, showDelete, onDelete, onReport)

    /**
     * Builds the tiers body: target holds the view model, used only for retry, and state holds the
     * observable UI state.
     */
    constructor(viewModel: WithdrawViewModel, rankMode: Boolean, state: State<HostTiersUiState>) :
        this(0, rankMode, viewModel, state)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        if (kind == 0) {
            // In kind 0 the receiver must be the scaffold's PaddingValues, and any other value
            // throws on the cast.
            val scaffoldPadding = receiver as PaddingValues
            // Reading value inside the composable makes this body recompose whenever the state
            // changes.
            val tiersState = (state as State<HostTiersUiState>).value

            Column(modifier = Modifier.fillMaxSize().padding(scaffoldPadding)) {
                // Loading takes priority over error and data, so stale tiers stay hidden while a
                // load runs.
                if (tiersState.loading) {
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        item { LoadingIndicator() }
                    }
                } else if (tiersState.error != null) {
                    // Passes the view model's load function as the retry action.
                    ErrorState(
                        tiersState.error,
                        (target as WithdrawViewModel)::load,
                    )
                } else {
                    // With no tiers and no error, a default-constructed HostTiersDto is rendered
                    // instead.
                    val dto = tiersState.tiers ?: HostTiersDto()
                    HostLadderSection(
                        if (rankMode) {
                            dto.rank
                        } else {
                            dto.level
                        },
                        rankMode
                    )
                }
            }

        } else {
            // Kind 1 reuses rankMode as the delete flag: false hides the delete row and leaves
            // only the report row.
            val showDelete = rankMode

            Column(
                modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 28.dp),
            ) {
                if (showDelete) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable(onClick = target as () -> Unit)
                            .padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.error
                        )

                        Spacer(modifier = Modifier.width(14.dp))

                        Text(
                            text = "Delete message",
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }

                // The report row is always shown and calls the onReport callback held in state.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(onClick = state as () -> Unit)
                        .padding(vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Icon(
                        imageVector = Icons.Outlined.Flag,
                        contentDescription = null,
                        tint = ThemeColors.textPrimary
                    )

                    Spacer(modifier = Modifier.width(14.dp))

                    Text(
                        text = "Report message",
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}
