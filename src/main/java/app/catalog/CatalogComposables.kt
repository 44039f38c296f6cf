package app.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.composition.composableAs

/** The fixed cells of the home feed grid, built once. */
object CatalogComposables {
    /** A grey placeholder card, one per cell while the feed loads. */
    @JvmField
    val loading: ComposableLambda = composableLambdaInstance(-1938466410, false, CatalogPlaceholder())

    /** The spinner at the end of the grid while the next page loads. */
    @JvmField
    val loadingMore: ComposableLambda = composableLambdaInstance(1437715290, false, CatalogLoadingMore())
}

/** A placeholder cell of the loading grid, the shape of a room card. */
class CatalogPlaceholder : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable (LazyGridItemScope, Int) -> Unit = { _, _ -> Placeholder() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        composableAs<Function4<LazyGridItemScope, Int, Composer, Int, Unit>>(content).invoke(scope, index, composer, changed)
    }

    @Composable
    private fun Placeholder() {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .clip(RoundedCornerShape(18.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
    }
}

/** The full-width loading-more footer of the grid. */
class CatalogLoadingMore : Function3<LazyGridItemScope, Composer, Int, Unit> {

    private val content: @Composable (LazyGridItemScope) -> Unit = { Footer() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        composableAs<Function3<LazyGridItemScope, Composer, Int, Unit>>(content).invoke(scope, composer, changed)
    }

    @Composable
    private fun Footer() {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(strokeWidth = 2.dp)
        }
    }
}
