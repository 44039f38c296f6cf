/*
 * invoke dispatches on switchId to one render call for receiver, casting receiver to the type that
 * case expects. A mismatched receiver throws ClassCastException. Any unmatched switchId, including
 * negative ones, falls through to the SurfaceContent case. Non-item cases rerun their composable
 * with the saved flags. Item cases first resolve the segment holding the absolute index.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.effect.renderEffect
import app.ui.grid.GridItemEntry
import app.ui.grid.GridItemProvider
import app.ui.grid.GridScope
import app.ui.layout.renderLayout
import app.ui.list.ListItemEntry
import app.ui.list.ListItemProvider
import app.ui.model.RenderModel
import app.ui.node.NodeContent
import app.ui.overlay.OverlayContent
import app.ui.render.renderModel
import app.ui.spec.LayoutSpec
import app.ui.staggered.StaggeredItemEntry
import app.ui.staggered.StaggeredItemProvider
import app.ui.staggered.StaggeredScope
import app.ui.surface.SurfaceContent
import app.ui.text.TextContent
import app.ui.text.renderText
import app.ui.textspec.TextSpec
import kotlin.jvm.internal.Lambda

// Restart lambda shared by several composables; switchId selects which body runs.
// In the lazy item cases (5, 6, 8) changed carries the item index.
class LambdaWrapper(
    val receiver: Any,
    val changed: Int,
    val switchId: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (switchId) {
            // changed or 1 sets bit 0 of the saved flags before updateChangedFlags adjusts them,
            // so Compose treats the rerun as forced.
            0 -> (receiver as ContentSlot).render(updateChangedFlags(changed or 1), composer)
            1 -> (receiver as ContentPanel).render(updateChangedFlags(changed or 1), composer)
            // The top-level render functions take the receiver first and the flags last, unlike
            // the member render calls.
            2 -> renderModel(receiver as RenderModel, composer, updateChangedFlags(changed or 1))
            3 -> (receiver as OverlayContent).render(updateChangedFlags(changed or 1), composer)
            4 -> renderLayout(receiver as LayoutSpec, composer, updateChangedFlags(changed or 1))
            // The low two bits equal to 2 report unchanged input. For example, flags = 6 gives 6
            // and 3 = 2, so a skipping composer jumps to the group end.
            5 -> if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val provider = receiver as ListItemProvider
                // segmentAt finds the segment covering the absolute index in changed.
                val segment = provider.itemContent.segments.segmentAt(changed)
                // For example, a segment starting at 10 with changed = 13 gives local index 3.
                val localIndex = changed - segment.startIndex
                (segment.value as ListItemEntry).content(provider.itemScope, localIndex, composer, 0)
            }
            6 -> if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Unlike the list case, grid content receives the GridScope object and changed
                // flags 6.
                val segment = (receiver as GridItemProvider).itemContent.segments.segmentAt(changed)
                val localIndex = changed - segment.startIndex
                (segment.value as GridItemEntry).content(GridScope, localIndex, composer, 6)
            }
            7 -> renderEffect(receiver as Function3<*, *, *, *>, composer, updateChangedFlags(changed or 1))
            8 -> if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Here segments is a function call, not a property as in cases 5 and 6.
                val segment = (receiver as StaggeredItemProvider).itemContent.segments().segmentAt(changed)
                val localIndex = changed - segment.startIndex
                (segment.value as StaggeredItemEntry).content(StaggeredScope, localIndex, composer, 0)
            }
            9 -> (receiver as NodeContent).render(updateChangedFlags(changed or 1), composer)
            10 -> renderText(receiver as TextSpec, composer, updateChangedFlags(changed or 1))
            11 -> (receiver as TextContent).render(updateChangedFlags(changed or 1), composer)
            else -> (receiver as SurfaceContent).render(updateChangedFlags(changed or 1), composer)
        }
    }
}
