/*
 * Provides fixed composable content lambdas for the coin sales screen: hint, header and
 * empty-state rows for a lazy list, and the label of a cancel button. Each property is a getter,
 * so every read builds a new lambda, which callers pass as item or button content.
 */
package app.coins.sales

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.Label

internal object CoinSalesItems {

        /**
         * Shown while the query is too short to search; the two-character minimum matches the
         * trimmed-length check in CoinSalesViewModel.search.
         */
        internal val itemHintText:
                @Composable
                LazyItemScope.() -> Unit
                get() = {
                        Label(
                                text = "Type at least 2 characters",          )
                }

        /**
         * Emits only the header text; the 6dp top padding separates it from the item above it.
         */
        internal val itemRecentSales:
                @Composable
                LazyItemScope.() -> Unit
                get() = {

                // ══════════════════════════════════════════════════════════════════════
                // RECENT SALES SECTION
                // ══════════════════════════════════════════════════════════════════════
            Text(
                    "Recent sales",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                            .padding(top = 6.dp),
            )

                }

        internal val itemEmptyState:
                @Composable
                LazyItemScope.() -> Unit
                get() = {
                        Label(
                                text = "No sales yet. Search for a user to send coins.",          )
                }

        /**
         * Typed on RowScope so it fits the content slot of a Material button.
         */
        internal val buttonCancel:
                @Composable
                RowScope.() -> Unit
                get() =
                        {
                                Text(
                                        text = "Cancel",                   )
                        }
}
