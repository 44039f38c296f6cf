package app.gift.sheet

import app.agency.ActionLambda
import app.dispatch2.AppUtils
import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.GiftDto
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class GiftCategoryItemLambda(
    val items: List<*>,
    val onSelect: GiftStoreViewModel,
    val selectionState: State<*>,
    val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(
        items2: Any?,
        index: Any?,
        composer: Any?,
        flags: Any?,
    ): Any {
        return when (branch) {
            // Category item
            0 -> {
                val scope = items2 as LazyItemScope
                val position = (index as Number).toInt()
                composer as Composer
                val changed = (flags as Number).toInt()
                var localFlags = changed
                // Bits 0x06 take the scope result (4 when changed returns true, else 2) and bits 0x30
                // the position result (32 or 16). Each pair is filled only when the caller passed
                // it as zero. The skip test below needs flags masked with 0x93 to equal 0x92. For
                // example, incoming 0x80 becomes 0x80|2|16 = 0x92 and skips, while a 4, a 32 or
                // bit 0x01 prevents it.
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

                // This throws if position is outside items, and the cast fails if the element is
                // not a CategoryDto.
                val item = items[position] as CategoryDto
                composer.startReplaceGroup(1374536735)
                val selectedId = (selectionState.value as GiftSheetState).selectedCategoryId
                // A null selectedCategoryId never matches, so then no chip is selected.
                val selected = selectedId != null && selectedId == item.id
                composer.startReplaceGroup(1568362687)
                // The stored action is rebuilt only when a check is true or the stored value is
                // Composer.Empty. Otherwise the earlier ActionLambda is reused with the onSelect and
                // item it captured, so any new captured value must join this check.
                val click = composer.changedInstance(onSelect) or composer.changed(item)
                var action = composer.rememberedValue()
                if (click || action === Composer.Empty) {
                    action = ActionLambda(7, onSelect, item)
                    composer.updateRememberedValue(action)
                }
                // The two startReplaceGroup calls are closed by the two endReplaceGroup calls. The early
                // return happens before any startReplaceGroup and needs no endReplaceGroup.
                composer.endReplaceGroup()
                AppUtils.categoryChip(
                    item.name,
                    selected,
                    action as () -> Unit,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                Unit
            }

            // Gift item (version A)
            1 -> {
                // Branch 1 and the else branch differ only in their group keys, the Click argument (0
                // or 1) and the function called at the end. Keep their flag handling identical.
                val scope = items2 as LazyGridItemScope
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

                val item = items[position] as GiftDto
                composer.startReplaceGroup(1376674278)
                val selectedGift = (selectionState.value as GiftSheetState).selectedGift
                // A null selectedGift selects no card. Matching is by id, so a different object
                // with the same id still counts as selected.
                val selected = selectedGift != null && item.id == selectedGift.id
                composer.startReplaceGroup(1568434528)
                val click = composer.changedInstance(onSelect) or composer.changed(item)
                var action = composer.rememberedValue()
                if (click || action === Composer.Empty) {
                    action = Click(onSelect, item, 0)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                AppUtils.giftCard(
                    item,
                    selected,
                    action as () -> Unit,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                Unit
            }

            // Gift item (version B)
            else -> {
                val scope = items2 as LazyGridItemScope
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

                val item = items[position] as GiftDto
                composer.startReplaceGroup(-1593341749)
                val selectedGift = (selectionState.value as GiftSheetState).selectedGift
                val selected = selectedGift != null && item.id == selectedGift.id
                composer.startReplaceGroup(1056985350)
                val click = composer.changedInstance(onSelect) or composer.changed(item)
                var action = composer.rememberedValue()
                if (click || action === Composer.Empty) {
                    action = Click(onSelect, item, 1)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                GiftSheetKt.giftItem(
                    item,
                    selected,
                    action as () -> Unit,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
                Unit
            }
        }
    }
}
