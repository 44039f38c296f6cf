/*
 * Builds the header of the home feed grid in the compiled form of a full-width grid item lambda.
 * The grid calls invoke with its composer and change mask, and invoke passes them on to the
 * composable lambda in content. The selected tab is read from state during composition, so the
 * chips follow the view model's state. A tap first selects the tab in the view model and then
 * reports it to onOpen.
 */
package app.catalogheader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.CatalogDefaults
import app.catalog.CatalogUiState
import app.catalog.CatalogViewModel
import app.theme.AccentPrimary
import app.composition.composableAs

/**
 * The full-width header of the home feed grid (kind 3): the title and one chip per tab. Tapping a
 * chip selects that tab in [viewModel] and reports it to [onOpen].
 */
class CatalogHeader(
    private val viewModel: CatalogViewModel,
    private val onOpen: (Any?) -> Unit,
    private val state: State<*>,
    private val kind: Int,
) : Function3<LazyGridItemScope, Composer, Int, Unit> {

    private val content: @Composable (LazyGridItemScope) -> Unit = { Header() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // The composer and change mask pass through unchanged, so Header composes as part of the
        // grid.
        composableAs<Function3<LazyGridItemScope, Composer, Int, Unit>>(content).invoke(scope, composer, changed)
    }

    @Composable
    private fun Header() {
        // Reading state.value here subscribes Header to state, so a tab chosen through selectTab
        // recomposes the chips. state must hold a CatalogUiState, or the cast throws.
        val selected = (state.value as CatalogUiState).tab
        Column(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp)) {
            Text(
                "Discover who's live",
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(10.dp))
            // Each chip has weight 1f, so the three tabs split the row's width equally, minus the
            // two 8 dp gaps.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (tab in CatalogDefaults.categories) {
                    // When the state's tab is not in categories, for example NEARBY, no chip is
                    // highlighted.
                    val isSelected = tab == selected
                    // The clip comes before background and clickable, so the fill and the ripple
                    // stay inside the pill. The padding comes after clickable, so its area can be
                    // tapped too.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clip(CircleShape)
                            .background(if (isSelected) AccentPrimary else AccentPrimary.copy(alpha = 0.06f))
                            .clickable {
                                // The view model is updated first; onOpen then receives the
                                // HomeTab as an untyped value.
                                viewModel.selectTab(tab)
                                onOpen(tab)
                            }
                            .padding(vertical = 9.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The selected chip is white and bold on the accent colour; the others are
                        // muted on a 6% tint of it.
                        Text(
                            tab.label,
                            color = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }
        }
    }
}
