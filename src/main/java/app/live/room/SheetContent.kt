/*
 * Renders the body of an option-picking sheet in two nested layers chosen by field. With field 1,
 * it lays out a full-width, padded container. That container's children come from a new instance
 * of this class with the same two states and field 0. The field-0 instance draws one clickable
 * text for each entry in MicModeOptions. Each text's click action is a remembered SheetItemAction
 * that receives the option and both states.
 */
package app.live.room

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.SheetItemAction

class SheetContent(
    private val sheetState: MutableState<Boolean>,
    private val roomState: MutableState<String>,
    private val field: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(o1: Any?, composer: Composer, intValue: Int) {
        when (field) {
            0 -> {
                // FlowRow content: one clickable text per option
                if (intValue and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // idx holds each option itself, not a position; it is shown as the text and
                    // also checked by composer.changed to decide when its click action must be
                    // rebuilt.
                    for (idx in MicModeOptions) {
                        val fontSize = 28.sp
                        // Clipping before clickable keeps the click indication inside the 12 dp
                        // rounded corners.
                        val clipped = Modifier.clip(RoundedCornerShape(12.dp))
                        composer.startReplaceableGroup(-1408228785)
                        val changed = composer.changed(idx)
                        var remembered = composer.rememberedValue()
                        // A new SheetItemAction is created only on the first composition or when
                        // this option value changes, so unchanged options keep the same click
                        // lambda.
                        if (changed || remembered == Composer.Empty) {
                            remembered = SheetItemAction(idx, sheetState, roomState, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.endReplaceableGroup()
                        w0.O3_2.b(
                            idx,
                            clipped.clickable(onClick = onClick).padding(8.dp),
                            0L,
                            fontSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3072,
                            0,
                            131060
                        )
                    }
                }
            }

            else -> {
                // ModalBottomSheet content: a FlowRow holding the options
                if (intValue and 0x11 == 16 && composer.skipping) {
                    // Same skip rule as the option layer: an unchanged, skippable group keeps its
                    // previous layout.
                    composer.skipToGroupEnd()
                } else {
                    // The option content is wrapped under a fixed key, so the composer can track
                    // it as the same composable lambda across recompositions.
                    g0.O_2.a(
                        Modifier.fillMaxWidth(1f).padding(horizontal = 18.dp).padding(bottom = 28.dp),
                        Arrangement.spacedBy(6.dp),
                        null,
                        0,
                        0,
                        null,
                        I0.c_2.c(
                            995185680,
                            SheetContent(sheetState, roomState, 0),
                            composer
                        ),
                        composer,
                        1572918,
                        60
                    )
                }
            }
        }
    }
}
