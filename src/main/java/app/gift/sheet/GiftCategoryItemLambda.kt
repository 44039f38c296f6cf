/*
 * Draws one gift-sheet lazy-list item, with branch choosing a category chip, a gift card drawn by
 * AppUtils.giftCard, or a gift item drawn by GiftSheetKt.giftItem. Each call reads the item at the
 * given index from items and works out whether it is selected from the GiftSheetState held in
 * selectionState. It keeps a click action built around onSelect and the item in the slot returned
 * by Q. A new action is built when either of two composer checks is true or Q returns A0.n_2.a,
 * and otherwise the earlier object is reused.
 */
package app.gift.sheet

import A0.l1_2
import app.agency.ActionLambda
import app.dispatch2.AppUtils
import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.GiftDto

/**
 * branch is fixed at construction, and any value other than 0 or 1 takes the giftItem path.
 */
class GiftCategoryItemLambda(
    val items: List<*>,
    val onSelect: GiftStoreViewModel,
    val selectionState: l1_2<*>,
    val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * Each argument is cast with as, so mismatched types throw before drawing starts, and the
     * result is always Unit.
     */
    override fun invoke(
        items2: Any?,
        index: Any?,
        composer: Any?,
        flags: Any?,
    ): Any {
        return when (branch) {
            // Category item
            0 -> {
                val scope = items2 as h0.b_2
                val position = (index as Number).toInt()
                composer as A0.v_2
                val changed = (flags as Number).toInt()
                var localFlags = changed
                // Uses the same flag arithmetic as CategoryTabItemLambda: g(scope) picks 4 or 2
                // only when the caller left bits 1-2 at zero, and e(position) picks 32 or 16 for
                // bits 4-5.
                if ((changed and 6) == 0) {
                    localFlags = (if (composer.g(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    localFlags = localFlags or (if (composer.e(position)) 32 else 16)
                }
                // Nothing changed and the composer may skip this item
                if ((localFlags and 0x93) == 0x92 && composer.G()) {
                    composer.V()
                    return Unit
                }

                val item = items[position] as CategoryDto
                // Two b0 calls are followed by two r(false) calls, and the inner pair encloses
                // only the action lookup, so edits must keep them paired.
                composer.b0(1374536735)
                val selectedId = (selectionState.value as GiftSheetState).selectedCategoryId
                // A null selectedCategoryId marks no chip, and an id of 3 marks only the category
                // whose id is 3.
                val selected = selectedId != null && selectedId == item.id
                composer.b0(1568362687)
                // When either result is true or Q returns A0.n_2.a, a new ActionLambda is handed
                // to l0. Otherwise the earlier action, holding the earlier view model and item, is
                // reused.
                val click = composer.i(onSelect) or composer.g(item)
                var action = composer.Q()
                if (click || action === A0.n_2.a) {
                    action = ActionLambda(7, onSelect, item)
                    composer.l0(action)
                }
                composer.r(false)
                AppUtils.categoryChip(
                    item.name,
                    selected,
                    action as () -> Unit,
                    composer,
                    0,
                )
                composer.r(false)
                Unit
            }

            // Gift item (version A)
            1 -> {
                val scope = items2 as i0.l_2
                val position = (index as Number).toInt()
                composer as A0.v_2
                val changed = (flags as Number).toInt()
                var localFlags = changed
                if ((changed and 6) == 0) {
                    localFlags = (if (composer.g(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    localFlags = localFlags or (if (composer.e(position)) 32 else 16)
                }
                // Nothing changed and the composer may skip this item
                if ((localFlags and 0x93) == 0x92 && composer.G()) {
                    composer.V()
                    return Unit
                }

                val item = items[position] as GiftDto
                composer.b0(1376674278)
                val selectedGift = (selectionState.value as GiftSheetState).selectedGift
                // Gifts are matched by id rather than by reference, so a different GiftDto with
                // the same id still shows as selected, and a null selectedGift selects none.
                val selected = selectedGift != null && item.id == selectedGift.id
                composer.b0(1568434528)
                val click = composer.i(onSelect) or composer.g(item)
                var action = composer.Q()
                if (click || action === A0.n_2.a) {
                    // Click is given 0 here and 1 in the last branch, and that number is the only
                    // difference between the two actions.
                    action = Click(onSelect, item, 0)
                    composer.l0(action)
                }
                composer.r(false)
                AppUtils.giftCard(
                    item,
                    selected,
                    action as () -> Unit,
                    composer,
                    0,
                )
                composer.r(false)
                Unit
            }

            // Gift item (version B)
            else -> {
                val scope = items2 as i0.l_2
                val position = (index as Number).toInt()
                composer as A0.v_2
                val changed = (flags as Number).toInt()
                var localFlags = changed
                if ((changed and 6) == 0) {
                    localFlags = (if (composer.g(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    localFlags = localFlags or (if (composer.e(position)) 32 else 16)
                }
                // Nothing changed and the composer may skip this item
                if ((localFlags and 0x93) == 0x92 && composer.G()) {
                    composer.V()
                    return Unit
                }

                // This branch repeats branch 1 except for the group keys, the Click number, and
                // drawing through GiftSheetKt.giftItem.
                val item = items[position] as GiftDto
                composer.b0(-1593341749)
                val selectedGift = (selectionState.value as GiftSheetState).selectedGift
                val selected = selectedGift != null && item.id == selectedGift.id
                composer.b0(1056985350)
                val click = composer.i(onSelect) or composer.g(item)
                var action = composer.Q()
                if (click || action === A0.n_2.a) {
                    action = Click(onSelect, item, 1)
                    composer.l0(action)
                }
                composer.r(false)
                GiftSheetKt.giftItem(
                    item,
                    selected,
                    action as () -> Unit,
                    composer,
                    0,
                )
                composer.r(false)
                Unit
            }
        }
    }
}
