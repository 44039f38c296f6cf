/*
 * Supplies the agency list's two fixed items as composable lambdas held in an object, so they are
 * created once and the same instances are reused. Each lambda wraps an AgencyListSlot, whose kind
 * picks a spinner or a spacer. The slot passes its invoke through composableAs to its own
 * composable body.
 */
package app.agency

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.composition.composableAs

/** The fixed items of the agency list, built once: the loading spinner and the section spacer. */
object AgencyListSlots {
    /**
     * Kind 0 renders the spinner. The false argument makes the lambda untracked, and its key keeps
     * it apart from sectionSpacer.
     */
    @JvmField
    val loadingItem: ComposableLambda = composableLambdaInstance(-1170430131, false, AgencyListSlot(0))

    /**
     * Kind 1 falls to the else branch of Slot, which gives the 16 dp gap.
     */
    @JvmField
    val sectionSpacer: ComposableLambda = composableLambdaInstance(-1253478307, false, AgencyListSlot(1))
}

/** Kind 0: a centred spinner while the agency data loads; any other kind: a 16 dp gap. */
class AgencyListSlot(private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    private val content: @Composable (LazyItemScope) -> Unit = { Slot() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The list's composer and change flags pass straight through, so the body composes inside
        // the list's current group.
        composableAs<Function3<LazyItemScope, Composer, Int, Unit>>(content).invoke(scope, composer, changed)
    }

    @Composable
    private fun Slot() {
        when (kind) {
            // The 32 dp padding on every side keeps the spinner clear of the list edges, and
            // fillMaxWidth lets Center place it mid-row.
            0 -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            else -> Spacer(Modifier.height(16.dp))
        }
    }
}
