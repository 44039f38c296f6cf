/*
 * Composable list-item lambda that uses `kind` to choose one of six item layouts, and casts
 * `items[p2]`, `viewModel` and `stateHolder` to the types that branch expects. Each branch reads
 * its selected or enabled flag from that state and builds its click callbacks. A callback is read
 * back with p3.Q() and replaced through p3.l0 only when its captured inputs report a change or the
 * read returns the `empty` marker. The callbacks then go to a card or chip composable, and branch
 * 3 lays out its row inline.
 */
package app.agency

import A0.l1_2
import app.beauty.BeautySettings
import app.category.CategoryUiState
import app.game.GameListUiState
import app.game.GamesViewModel
import app.live.room.LiveRoomRepository
import app.theme.AccentColor
import app.ui.LabelContent
import app.vip.VipUiState
import app.vip.VipViewModel
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.VipPlanDto
import w0.O3_2
import w0.V3_2
import w0.W3_2

internal class ListItemRenderer(
    private val items: List<Any>,
    private val viewModel: Any,
    private val stateHolder: Any,
    private val kind: Int,
) : Function4<h0.b_2, Int, A0.v_2, Int, Unit> {
    /**
     * `p2` is the index into `items`, and the casts throw ClassCastException when `kind` does not
     * match what `items` and the other fields really hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: h0.b_2, p2: Int, p3: A0.v_2, p4: Int) {
        // When a later p3.Q() read returns this same object, the branch treats the slot as
        // unfilled and stores a new lambda.
        val empty = A0.n_2.a
        // Skip the item when its inputs are unchanged and the composer allows skipping
        var dirty = p4
        // The bits under masks 6 and 0x30 are filled in only when the caller left them at zero.
        // With p4 = 0, an unchanged p1 gives 2 and an unchanged p2 adds 16, so dirty is 18.
        if ((p4 and 6) == 0) {
            dirty = p4 or (if (p3.g(p1)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.e(p2)) 32 else 16)
        }
        // 0x93 is 147 and 146 differs from it only in bit 0. For example, p4 = 128 with p1 and p2
        // both unchanged gives 146, and when p3.G() is also true the item is left as is.
        if ((dirty and 0x93) == 146 && p3.G()) {
            p3.V()
            return
        }
        // Any kind other than 0 through 4, including negatives, falls to the VIP plan branch.
        when (kind) {
            0 -> {
                val member = items[p2] as AgencyMembershipDto
                p3.b0(-949369169)
                // Both buttons are disabled for as long as the browse state's `working` flag is
                // true.
                val enabled = !((stateHolder as l1_2<*>).value as AgencyBrowseUiState).working
                p3.b0(-30620675)
                val host = viewModel as MembershipInviteHost
                // `or` does not short-circuit, so both p3.g and p3.i run on every pass and the
                // call sequence on p3 stays the same.
                val acceptChanged = p3.g(member) or p3.i(host)
                var onAccept = p3.Q()
                if (acceptChanged || onAccept === empty) {
                    onAccept = { host.accept(member) }
                    p3.l0(onAccept)
                }
                p3.r(false)
                p3.b0(-30617859)
                // The reject callback is stored in its own slot after the accept callback, with
                // the same change checks, so their order must be kept.
                val rejectChanged = p3.g(member) or p3.i(host)
                var onReject = p3.Q()
                if (rejectChanged || onReject === empty) {
                    onReject = { host.reject(member) }
                    p3.l0(onReject)
                }
                p3.r(false)
                Membershiprequestcard(
                    member,
                    enabled,
                    onAccept as () -> Unit,
                    onReject as () -> Unit,
                    p3,
                    0,
                )
                p3.r(false)
            }
            1 -> {
                val game = items[p2] as String
                p3.b0(-858090958)
                // A chip is selected when the state's `selected` string equals this entry by
                // value.
                val selected = ((stateHolder as l1_2<*>).value as GameListUiState).selected == game
                p3.b0(-1551697250)
                val ctrl = viewModel as GamesViewModel
                val changed = p3.i(ctrl) or p3.g(game)
                var onClick = p3.Q()
                if (changed || onClick === empty) {
                    onClick = { ctrl.selectCategory(game) }
                    p3.l0(onClick)
                }
                p3.r(false)
                w0.U_2.a(
                    selected,
                    onClick as () -> Unit,
                    I0.c_2.c(1471536901, LabelContent(game, 4), p3),
                    null, false, null, null, null, null, null, null, null,
                    p3,
                    384,
                    0,
                    4088,
                )
                p3.r(false)
            }
            2 -> {
                val cat = items[p2] as CategoryDto
                p3.b0(347145794)
                val name = cat.name
                // In this branch `viewModel` is the UI state itself and `stateHolder` is the click
                // function, which differs from branches 0 and 1.
                val selected = (viewModel as CategoryUiState).selectedCategoryId == cat.id
                p3.b0(1812315615)
                val onCategoryClick = stateHolder as (CategoryDto) -> Unit
                val changed = p3.g(onCategoryClick) or p3.g(cat)
                var onClick = p3.Q()
                if (changed || onClick === empty) {
                    onClick = { onCategoryClick(cat) }
                    p3.l0(onClick)
                }
                p3.r(false)
                android.support.v4.media.session.b_2.B(
                    name,
                    selected,
                    onClick as () -> Unit,
                    p3,
                    0,
                )
                p3.r(false)
            }
            3 -> {
                val pair = items[p2] as Pair<*, *>
                p3.b0(508865600)
                // A null key is allowed: if `viewModel` is null, the pair (null, "All") is
                // selected, while (3, "Three") is not.
                val key = pair.first as Int?
                val label = pair.second as String
                val selected = key == viewModel as Int?
                val modifier = M0.n_2.a
                p3.b0(-260677701)
                val onSelect = stateHolder as (Int?) -> Unit
                val changed = p3.g(onSelect) or p3.g(key)
                var onClick = p3.Q()
                if (changed || onClick === empty) {
                    onClick = { onSelect(key) }
                    p3.l0(onClick)
                }
                p3.r(false)
                // The remembered click lambda is attached to `modifier` first, and that result is
                // then wrapped with 0, 10 and 1 to form the row's modifier.
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.f(modifier, false, null, onClick as () -> Unit, 7),
                    0.0f,
                    10f,
                    1,
                )
                // Row: label text, spacer and selection indicator
                val measurePolicy = g0.w_2.a(g0.l_2.c, M0.b_2.d0, p3, 48)
                // The steps from here to p3.r(true) build the row node. The factory runs when p3.O
                // is true and p3.o0() runs otherwise, and then the measure policy, the locals, the
                // key hash and the modifier are set in that order.
                val keyHash = p3.P
                val locals = p3.n()
                val materialized = M0.a_2.d(p3, rowModifier)
                val factory = l1.j_2.b
                if (p3.a !is A0.e_2<*>) {
                    A0.d_2.M()
                }
                p3.f0()
                if (p3.O) {
                    p3.m(factory)
                } else {
                    p3.o0()
                }
                A0.d_2.a0(p3, l1.j_2.f, measurePolicy)
                A0.d_2.a0(p3, l1.j_2.e, locals)
                val setKeyHash = l1.j_2.g
                // The key hash is written only on creation or when the stored value no longer
                // equals p3.P.
                if (p3.O || p3.Q() != keyHash) {
                    V8.o_2.u(keyHash, p3, keyHash, setKeyHash)
                }
                A0.d_2.a0(p3, l1.j_2.d, materialized)
                // Selected and unselected labels differ in the color passed here and in the z1.k
                // value (f versus c) given to O3_2.b.
                val textColor = if (selected) T0.w_2.d else T0.w_2.c(T0.w_2.d, 0.55f)
                val textStyle = (p3.l(W3_2.a) as V3_2).m
                O3_2.b(
                    label, null, textColor, 0L, null, if (selected) z1.k.f else z1.k.c, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, p3, 0, 0, 65498,
                )
                g0.e_2.b(p3, androidx.compose.foundation.layout.d_2.h(modifier, 5f))
                // The indicator uses AccentColor when the row is selected and T0.w_2.g otherwise.
                g0.q_2.a(
                    androidx.compose.foundation.a_2.b(
                        H8.a_2.z(
                            androidx.compose.foundation.layout.d_2.h(
                                androidx.compose.foundation.layout.d_2.r(modifier, 20f),
                                2f,
                            ),
                            n0.e_2.a,
                        ),
                        if (selected) AccentColor else T0.w_2.g,
                        T0.O_2.a,
                    ),
                    p3,
                    0,
                )
                // r(true) matches the node start at p3.f0(), and r(false) matches b0(508865600).
                p3.r(true)
                p3.r(false)
            }
            4 -> {
                val item = items[p2] as LiveRoomRepository
                p3.b0(-1478044815)
                val settings = viewModel as BeautySettings
                // The count is computed again from the beauty settings on every composition of
                // this item.
                val count = item.countOf(settings)
                val selection = stateHolder as A0.m0_2<LiveRoomRepository>
                // Reference identity is used, so an equal but distinct repository instance is not
                // shown as selected.
                val selected = item === selection.value
                val enabled = settings.enabled
                p3.b0(-1017502338)
                // Only `item` is checked, so a stored lambda keeps the `selection` it captured
                // until `item` changes or the slot reads as `empty`.
                val changed = p3.g(item)
                var onClick = p3.Q()
                if (changed || onClick === empty) {
                    onClick = { selection.value = item }
                    p3.l0(onClick)
                }
                p3.r(false)
                d1.c_2.d(
                    item,
                    count,
                    selected,
                    enabled,
                    onClick as () -> Unit,
                    p3,
                    0,
                )
                p3.r(false)
            }
            else -> {
                // `p3.i` checks both the view model and the plan here before the selectPlan
                // callback is rebuilt.
                val plan = items[p2] as VipPlanDto
                p3.b0(-635974349)
                val selected = ((stateHolder as l1_2<*>).value as VipUiState).selectedPlanId == plan.id
                p3.b0(1780605442)
                val vip = viewModel as VipViewModel
                val changed = p3.i(vip) or p3.i(plan)
                var onClick = p3.Q()
                if (changed || onClick === empty) {
                    onClick = { vip.selectPlan(plan) }
                    p3.l0(onClick)
                }
                p3.r(false)
                H8.a_2.p(
                    plan,
                    selected,
                    onClick as () -> Unit,
                    p3,
                    0,
                )
                p3.r(false)
            }
        }
    }
}
