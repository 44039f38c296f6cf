@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.agency

import app.liveui.CategoryChip
import app.beauty.BeautyOptionChip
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Renders one list row per kind: 0 membership request, 1 game name, 2 category, 3 key/label pair,
 * 4 LiveRoomRepository, any other value a VIP plan. The casts of items, viewModel and stateHolder
 * must match kind, or a ClassCastException is thrown.
 */
internal class ListItemRenderer(
    private val items: List<Any>,
    private val viewModel: Any,
    private val stateHolder: Any,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val empty = Composer.Empty
        // Skip the item when its inputs are unchanged and the composer allows skipping
        var dirty = p4
        if ((p4 and 6) == 0) {
            dirty = p4 or (if (p3.changed(p1)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // Mask 0x93 (147) covers bits 1, 2, 16 and 128. Skipping needs exactly 146: bits 2 and 16
        // set (neither p1 nor p2 reported changed), bit 128 set and bit 1 clear.
        if ((dirty and 0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val member = items[p2] as AgencyMembershipDto
                // Every startReplaceGroup call here is closed by a later endReplaceGroup; keep them paired and in order.
                p3.startReplaceGroup(-949369169)
                val enabled = !((stateHolder as State<*>).value as AgencyBrowseUiState).working
                p3.startReplaceGroup(-30620675)
                val host = viewModel as MembershipInviteHost
                val acceptChanged = p3.changed(member) or p3.changedInstance(host)
                var onAccept = p3.rememberedValue()
                // The stored lambda is rebuilt only when its captured inputs changed or nothing
                // has been stored yet, so row recompositions keep the same callback instance.
                if (acceptChanged || onAccept === empty) {
                    onAccept = { host.accept(member) }
                    p3.updateRememberedValue(onAccept)
                }
                p3.endReplaceGroup()
                p3.startReplaceGroup(-30617859)
                val rejectChanged = p3.changed(member) or p3.changedInstance(host)
                var onReject = p3.rememberedValue()
                if (rejectChanged || onReject === empty) {
                    onReject = { host.reject(member) }
                    p3.updateRememberedValue(onReject)
                }
                p3.endReplaceGroup()
                Membershiprequestcard(
                    member,
                    enabled,
                    onAccept as () -> Unit,
                    onReject as () -> Unit,
                    p3,
                    0,
                )
                // Closes the group opened at the start of this kind.
                p3.endReplaceGroup()
            }
            1 -> {
                val game = items[p2] as String
                p3.startReplaceGroup(-858090958)
                val selected = ((stateHolder as State<*>).value as GameListUiState).selected == game
                p3.startReplaceGroup(-1551697250)
                val ctrl = viewModel as GamesViewModel
                val changed = p3.changedInstance(ctrl) or p3.changed(game)
                var onClick = p3.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = { ctrl.setSearchQuery(game) }
                    p3.updateRememberedValue(onClick)
                }
                p3.endReplaceGroup()
                FilterChip(
                    selected,
                    onClick as () -> Unit,
                    rememberComposableLambda(1471536901, true, LabelContent(game, 4)),
                    null, false, null, null, null, null, null, null, null,
                    p3,
                    384,
                    0,
                    4088,
                )
                p3.endReplaceGroup()
            }
            2 -> {
                val cat = items[p2] as CategoryDto
                p3.startReplaceGroup(347145794)
                val name = cat.name
                val selected = (viewModel as CategoryUiState).selectedCategoryId == cat.id
                p3.startReplaceGroup(1812315615)
                val onCategoryClick = stateHolder as (CategoryDto) -> Unit
                val changed = p3.changed(onCategoryClick) or p3.changed(cat)
                var onClick = p3.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = { onCategoryClick(cat) }
                    p3.updateRememberedValue(onClick)
                }
                p3.endReplaceGroup()
                CategoryChip(
                    name,
                    selected,
                    onClick as () -> Unit,
                    p3,
                    0,
                )
                p3.endReplaceGroup()
            }
            3 -> {
                // The pair holds a nullable Int key and a String label.
                val pair = items[p2] as Pair<*, *>
                p3.startReplaceGroup(508865600)
                val key = pair.first as Int?
                val label = pair.second as String
                // viewModel carries the current key here. A null key matches a null current key,
                // so a "none" entry can be selected.
                val selected = key == viewModel as Int?
                val modifier = Modifier
                p3.startReplaceGroup(-260677701)
                val onSelect = stateHolder as (Int?) -> Unit
                val changed = p3.changed(onSelect) or p3.changed(key)
                var onClick = p3.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = { onSelect(key) }
                    p3.updateRememberedValue(onClick)
                }
                p3.endReplaceGroup()
                val rowModifier = modifier.clickable(onClick = onClick as () -> Unit).padding(vertical = 10.dp)
                // Row: label text, spacer and selection indicator
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, p3, 48)
                val keyHash = p3.compoundKeyHash
                val locals = p3.currentCompositionLocalMap
                val materialized = p3.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                if (p3.applier !is Applier<*>) {
                    invalidApplier()
                }
                // startReusableNode opens the row node that endNode closes below, before the outer
                // group's endReplaceGroup.
                p3.startReusableNode()
                if (p3.inserting) {
                    p3.createNode(factory)
                } else {
                    p3.useNode()
                }
                Updater<ComposeUiNode>(p3).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p3).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on first creation or when the stored value differs.
                if (p3.inserting || p3.rememberedValue() != keyHash) {
                    p3.updateRememberedValue(keyHash)
                    p3.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(p3).set(materialized, ComposeUiNode.SetModifier)
                // Unselected labels use Color.White at 0.55 alpha.
                val textColor = if (selected) Color.White else Color.White.copy(alpha = 0.55f)
                val textStyle = (p3.consume(LocalTypography) as Typography).labelLarge
                Text(
                    label, null, textColor, 0L, null, if (selected) FontWeight.SemiBold else FontWeight.Light, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, p3, 0, 0, 65498,
                )
                Spacer(modifier.height(5.dp))
                // Indicator sized with 20f and 2f; AccentColor when selected, Color.Transparent otherwise.
                Box(modifier.width(20.dp).height(2.dp).clip(CircleShape).background(if (selected) AccentColor else Color.Transparent, RectangleShape))
                p3.endNode()
                p3.endReplaceGroup()
            }
            4 -> {
                val item = items[p2] as LiveRoomRepository
                p3.startReplaceGroup(-1478044815)
                val settings = viewModel as BeautySettings
                // The count is worked out from the current settings on every recomposition.
                val count = item.countOf(settings)
                val selection = stateHolder as MutableState<LiveRoomRepository>
                // Selection is by identity: the row is selected only when the held instance is
                // this same item.
                val selected = item === selection.value
                val enabled = settings.enabled
                p3.startReplaceGroup(-1017502338)
                val changed = p3.changed(item)
                var onClick = p3.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = { selection.value = item }
                    p3.updateRememberedValue(onClick)
                }
                p3.endReplaceGroup()
                BeautyOptionChip(
                    item,
                    count,
                    selected,
                    enabled,
                    onClick as () -> Unit,
                    p3,
                    0,
                )
                p3.endReplaceGroup()
            }
            else -> {
                val plan = items[p2] as VipPlanDto
                p3.startReplaceGroup(-635974349)
                // A plan is selected when its id equals selectedPlanId in the current VipUiState.
                val selected = ((stateHolder as State<*>).value as VipUiState).selectedPlanId == plan.id
                p3.startReplaceGroup(1780605442)
                val vip = viewModel as VipViewModel
                val changed = p3.changedInstance(vip) or p3.changedInstance(plan)
                var onClick = p3.rememberedValue()
                if (changed || onClick === empty) {
                    onClick = { vip.selectPlan(plan) }
                    p3.updateRememberedValue(onClick)
                }
                p3.endReplaceGroup()
                ComposeUtils.VipPlanCard(
                    plan,
                    selected,
                    onClick as () -> Unit,
                    p3,
                    0,
                )
                p3.endReplaceGroup()
            }
        }
    }
}
