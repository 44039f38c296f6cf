package app.gift.sheet

import A0.m0_2
import app.agency.ActionLambda
import app.dispatch2.AppUtils
import app.live.room.CategoryIdSetter
import app.ui.theme.ThemeColors
import com.evmeto.live.data.remote.dto.CategoryDto
import T0.O_2
import u1.H_2
import w0.O3_2
import w0.V3_2
import w0.W3_2

class CategoryTabItemLambda(
    val items: List<*>,
    val selectedCategoryState: m0_2<*>,
    val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(
        items2: Any?,
        index: Any?,
        composer: Any?,
        flags: Any?,
    ): Any {
        return when (branch) {
            // Item toggled within a set of selections
            0 -> {
                val scope = items2 as h0.b_2
                val position = (index as Number).toInt()
                composer as A0.v_2
                val changed = (flags as Number).toInt()
                var localFlags = changed
                // This is the same flag scheme as the other branches. Incoming 0x80 with zero
                // scope and position bits becomes 0x92 and may skip. A scope or position result of
                // 4 or 32 forces the item to run.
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

                // The cast fails if the element is not a ButtonVariant.
                val item = items[position] as ButtonVariant
                composer.b0(1372957750)
                // The state value must be a Set, or the cast throws. Selection is membership of
                // item.id, so several variants can be selected at once.
                val containsId = (selectedCategoryState.value as Set<*>).contains(item.id)
                composer.b0(1568314578)
                // The action is rebuilt when a check is true or the stored value is A0.n_2.a.
                // Otherwise the earlier ActionLambda, holding the old item and state, is reused.
                val selectTab = composer.g(selectedCategoryState) or composer.g(item)
                var action = composer.Q()
                if (selectTab || action === A0.n_2.a) {
                    action = ActionLambda(6, item, selectedCategoryState)
                    composer.l0(action)
                }
                composer.r(false)
                AppUtils.variantChip(
                    item,
                    containsId,
                    action as () -> Unit,
                    composer,
                    0,
                )
                composer.r(false)
                Unit
            }

            // Category tab with a single selection
            else -> {
                val scope = items2 as h0.b_2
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

                val item = items[position] as CategoryDto
                composer.b0(573200268)
                val selectedState = selectedCategoryState
                // A null value means no tab is selected. A non-null Int is compared with item.id.
                val selectedId = selectedState.value as Int?
                val selected = selectedId != null && selectedId.toInt() == item.id
                val label = u.r_2.e("#", item.name)
                val style = composer.l(W3_2.a) as V3_2
                val textStyle: H_2 = style.n
                val weight = if (selected) z1.k.f else z1.k.d
                val textColor = T0.w_2.d
                val modifier = M0.n_2.a
                val shape = n0.e_2.a

                val target = H8.a_2.z(modifier, shape)
                // Selected tabs use the two ThemeColors gradient values. The others use textColor
                // with 0.1f and 0.22f, a width of 1 and the same shape.
                val background = if (selected) {
                    val colors = arrayOf(
                        T0.w_2(ThemeColors.gradientStart),
                        T0.w_2(ThemeColors.gradientEnd),
                    )
                    androidx.compose.foundation.a_2.a(
                        modifier,
                        T0.q_2.g(s8.n_2.c0(colors), 0.0f, 0.0f, 14),
                        null,
                        6,
                    )
                } else {
                    a.a_2.w(
                        androidx.compose.foundation.a_2.b(
                            modifier,
                            T0.w_2.c(textColor, 0.1f),
                            O_2.a,
                        ),
                        1,
                        T0.w_2.c(textColor, 0.22f),
                        shape,
                    )
                }
                val tabModifier = target.k(background)

                composer.b0(-120024284)
                // The check is keyed on selected and item, not on selectedState. The setter is
                // rebuilt whenever selection flips, so its captured selected matches this pass. A
                // new state object alone keeps the old setter.
                val clickAction = composer.h(selected) or composer.g(item)
                var action = composer.Q()
                if (clickAction || action === A0.n_2.a) {
                    action = CategoryIdSetter(selected, item, selectedState)
                    composer.l0(action)
                }
                composer.r(false)
                O3_2.b(
                    label,
                    androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.f(tabModifier, false, null, action as () -> Unit, 7),
                        13,
                        7,
                    ),
                    textColor,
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
                composer.r(false)
                Unit
            }
        }
    }
}
