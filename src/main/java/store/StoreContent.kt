package store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui.StoreItemClickAction
import app.shop.ui.StoreTab
import app.shop.ui.StoreUiState
import app.ui.screens.ComposeUtils
import com.evmeto.live.data.remote.dto.StoreItemTypes

/**
 * Body of the store: the Shop / Mine tabs, the type and category filters, and the item grid.
 * While the first load runs the grid area shows a spinner; an error with nothing listed shows the
 * message and a retry, and an empty result says so.
 */
@Composable
internal fun StoreContent(padding: PaddingValues, uiState: StoreUiState, viewModel: StoreViewModel) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        TabRow(selectedTabIndex = uiState.tab.ordinal) {
            Tab(
                selected = uiState.tab == StoreTab.SHOP,
                onClick = { viewModel.selectTab(StoreTab.SHOP) },
                text = { Text("Shop") }
            )
            Tab(
                selected = uiState.tab == StoreTab.MINE,
                onClick = { viewModel.selectTab(StoreTab.MINE) },
                text = { Text("Mine") }
            )
        }
        // A null type or category means no filter, shown as the selected "All" chip.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                FilterChip(
                    selected = uiState.type == null,
                    onClick = { viewModel.selectType(null) },
                    label = { Text("All") }
                )
            }
            items(StoreItemTypes.ALL) { type ->
                FilterChip(
                    selected = uiState.type == type,
                    onClick = { viewModel.selectType(type) },
                    label = { Text(StoreItemTypes.label(type)) }
                )
            }
        }
        if (uiState.categories.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    FilterChip(
                        selected = uiState.categoryId == null,
                        onClick = { viewModel.selectCategory(null) },
                        label = { Text("All") }
                    )
                }
                items(uiState.categories, key = { it.id }) { category ->
                    FilterChip(
                        selected = uiState.categoryId == category.id,
                        onClick = { viewModel.selectCategory(category.id) },
                        label = { Text(category.name) }
                    )
                }
            }
        }
        when {
            uiState.items.isEmpty() && uiState.loading -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            uiState.items.isEmpty() && uiState.error != null -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        uiState.error,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(8.dp))
                    TextButton(onClick = { viewModel.load() }) { Text("Retry") }
                }
            }
            uiState.items.isEmpty() -> {
                Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                    Text(
                        if (uiState.tab == StoreTab.MINE) "You don't own any items yet" else "No items here yet",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            else -> {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(uiState.items, key = { it.id }) { item ->
                        // Everything under Mine is owned whatever the item's own flag says; a
                        // price equal to the balance is affordable.
                        val owned = item.owned || uiState.tab == StoreTab.MINE
                        val onBuy = remember(viewModel, item) { StoreItemClickAction(viewModel, item, 0) }
                        val onEquip = remember(viewModel, item) { StoreItemClickAction(viewModel, item, 1) }
                        ComposeUtils.StoreItemCard(
                            item = item,
                            owned = owned,
                            loading = uiState.busyItemId == item.id,
                            canAfford = item.coinPrice <= uiState.balance,
                            onBuy = onBuy,
                            onEquip = onEquip
                        )
                    }
                }
            }
        }
    }
}
