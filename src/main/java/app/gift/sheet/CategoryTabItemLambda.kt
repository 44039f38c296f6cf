/*
 * Draws one lazy-list item as a chip, with branch choosing the layout: branch 0 draws a
 * ButtonVariant chip that is highlighted when a set of selected ids contains its id, and any other
 * branch draws a category label that is highlighted when its id equals a single selected Int. Both
 * paths read the item at the given index from items and return early when the incoming flags and
 * composer checks show that nothing changed. Each path keeps its click action in the composer's
 * remembered slot so the action survives recomposition. Replace groups open and close in matching
 * pairs, so every start needs its end on each path that does not return early.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.gift.sheet

import app.compat.ComposeCalls
import app.agency.ActionLambda
import app.dispatch2.AppUtils
import app.live.room.CategoryIdSetter
import app.theme.ThemeColors
import com.evmeto.live.data.remote.dto.CategoryDto
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.background
import androidx.compose.runtime.InternalComposeApi

/**
 * Works as a four-argument lambda that takes a LazyItemScope, an index, a Composer and change
 * flags. Because branch is fixed at construction, one instance always draws the same kind of chip.
 */
class CategoryTabItemLambda(
    val items: List<*>,
    val selectedCategoryState: MutableState<*>,
    val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * Every argument is cast with as, so any other argument types throw before drawing starts, and
     * the result is always Unit.
     */
    override fun invoke(
        items2: Any?,
        index: Any?,
        composer: Any?,
        flags: Any?,
    ): Any {
        return when (branch) {
            // Item toggled within a set of selections
            0 -> {
                val scope = items2 as LazyItemScope
                val position = (index as Number).toInt()
                composer as Composer
                val changed = (flags as Number).toInt()
                var localFlags = changed
                // When the caller left bits 1-2 at zero, the composer is asked whether the scope
                // changed, and 4 (changed) or 2 (same) is recorded.
                if ((changed and 6) == 0) {
                    localFlags = (if (composer.changed(scope)) 4 else 2) or changed
                }
                // Bits 4-5 do the same for the position, with 32 for changed and 16 for same.
                if ((changed and 0x30) == 0) {
                    localFlags = localFlags or (if (composer.changed(position)) 32 else 16)
                }
                // Nothing changed and the composer may skip this item
                if ((localFlags and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // position must lie within items, or the lookup throws.
                val item = items[position] as ButtonVariant
                // This group is closed by the last endReplaceGroup, after the chip is drawn.
                composer.startReplaceGroup(1372957750)
                // An empty set leaves every chip shown as not chosen.
                val containsId = (selectedCategoryState.value as Set<*>).contains(item.id)
                // This inner group wraps only the remembered action and closes right after it.
                composer.startReplaceGroup(1568314578)
                // The action is rebuilt when a check is true or the stored value is Composer.Empty.
                // Otherwise the earlier ActionLambda, holding the old item and state, is reused.
                val selectTab = composer.changed(selectedCategoryState) or composer.changed(item)
                var action = composer.rememberedValue()
                if (selectTab || action === Composer.Empty) {
                    action = ActionLambda(6, item, selectedCategoryState)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                AppUtils.variantChip(
                    item,
                    containsId,
                    action as () -> Unit,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                Unit
            }

            // Category tab with a single selection
            else -> {
                val scope = items2 as LazyItemScope
                val position = (index as Number).toInt()
                composer as Composer
                val changed = (flags as Number).toInt()
                var localFlags = changed
                if ((changed and 6) == 0) {
                    localFlags = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    localFlags = localFlags or (if (composer.changed(position)) 32 else 16)
                }
                // Nothing changed and the composer may skip this item
                if ((localFlags and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                val item = items[position] as CategoryDto
                composer.startReplaceGroup(573200268)
                val selectedState = selectedCategoryState
                // A null id highlights no tab. Otherwise only the matching tab is highlighted, so
                // a state of 5 marks just the tab whose id is 5.
                val selectedId = selectedState.value as Int?
                val selected = selectedId != null && selectedId.toInt() == item.id
                // A name of music yields the label #music.
                val label = "#" + item.name
                // Only the labelMedium style of the theme's typography is used.
                val style = composer.consume(LocalTypography) as Typography
                val textStyle: TextStyle = style.labelMedium
                // Selection changes only the weight and the background, and the text stays white
                // in both states.
                val weight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                val textColor = Color.White
                val modifier = Modifier
                val shape = CircleShape

                // Clipping to CircleShape first makes the gradient and the translucent fill follow
                // the round outline, even though the unselected fill names RectangleShape.
                val target = modifier.clip(shape)
                // A selected tab gets a horizontal gradient between the two theme colours. An
                // unselected one gets white at 10% alpha with a 1 dp white border at 22% alpha,
                // traced on CircleShape.
                val background = if (selected) {
                    val colors = arrayOf(
                        ThemeColors.gradientStart,
                        ThemeColors.gradientEnd,
                    )
                    modifier.background(Brush.horizontalGradient(listOf(*colors)))
                } else {
                    modifier.background(textColor.copy(alpha = 0.1f), RectangleShape).border(1.dp, textColor.copy(alpha = 0.22f), shape)
                }
                // The modifiers apply in this order: clip, background, then clickable and padding
                // below, so the 13 by 7 dp padding sits inside the coloured area and inside the
                // click target.
                val tabModifier = target.then(background)

                composer.startReplaceGroup(-120024284)
                // The setter captures the selected flag when it is built, so it is rebuilt
                // whenever that flag or the item changes.
                val clickAction = composer.changed(selected) or composer.changed(item)
                var action = composer.rememberedValue()
                if (clickAction || action === Composer.Empty) {
                    action = CategoryIdSetter(selected, item, selectedState)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                // The colour is passed as the raw bits of Color.value, converted to Long, together
                // with the weight chosen above.
                ComposeCalls.text(
                    label,
                    tabModifier.clickable(onClick = action as () -> Unit).padding(horizontal = 13.dp, vertical = 7.dp),
                    textColor.value.toLong(),
                    0L,
                    null,
                    weight,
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
                    textStyle,
                    composer,
                    384,
                    0,
                    65496,
                )
                // This closes the group that was opened before the selection was read.
                composer.endReplaceGroup()
                Unit
            }
        }
    }
}
