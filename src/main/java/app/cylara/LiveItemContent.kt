package app.cylara

import androidx.compose.material3.Text
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Button
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceAtMost
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement

import app.format.formatTimestamp
import app.options.LabeledOption
import app.prompt.PromptComposables
import app.prompt.PromptState
import app.theme.CoinTextColor
import app.theme.ScheduleTextColor

import com.evmeto.live.data.remote.dto.GiftDto
import com.evmeto.live.data.remote.dto.PkEventDto
import com.evmeto.live.data.remote.dto.SeatDto
import com.evmeto.live.data.remote.dto.StoreCategoryDto
import com.evmeto.live.data.remote.dto.SupportTicketDto


/** Composable content for several live-room items; [kind] selects which one [item] is drawn as. */
class LiveItemContent(val item: Any?, val kind: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Each branch casts item to the type its kind expects, so a mismatched item throws
     * ClassCastException. Kind 0 takes a composable lambda, 1 a SeatDto, 2 a PromptState, 3 a
     * GiftDto, 4 a LabeledOption, 5 a PkEventDto, 6 a StoreCategoryDto, and any other kind a
     * SupportTicketDto or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compoundHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier.fillMaxSize())
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Checked once and reused when the nested box is opened below.
                    val hasValidApplier = composer.applier is Applier<*>
                    if (!hasValidApplier) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor)
                    else composer.useNode()
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundHash) {
                        composer.updateRememberedValue(compoundHash)
                        composer.apply(compoundHash, setCompoundHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    val handleModifier = modifier.padding(top = 8f.dp)
                    val handleAlignment = Alignment.CenterHorizontally
                    // Draws the 36 by 4 handle bar, centred by HorizontalAlignElement and offset 8
                    // from the top, tinted with a theme colour at 0.4.
                    Box(
                        handleModifier.then(HorizontalAlignElement(handleAlignment))
                            .size(36f.dp, 4f.dp)
                            .clip(CircleShape)
                            .background(
                                (composer.consume(LocalColorScheme) as ColorScheme).outline.copy(alpha = 0.4f),
                                RectangleShape
                            ),
                        composer,
                        0
                    )
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException(
                            ("invalid weight ${1.0f}; must be greater than zero").toString()
                        )
                    }
                    // Weight 1 with fill set lets the box take the height left over after the
                    // handle bar.
                    val weightedModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true).fillMaxWidth(1.0f)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(weightedModifier)
                    if (!hasValidApplier) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setCompoundHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
                    (item as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    // One endNode() for each of the two startReusableNode() calls above: the
                    // weighted box is closed first, then the outer column.
                    composer.endNode()
                    composer.endNode()
                }
            }
            1 -> {
                // Same skip rule as kind 0.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val seatDto = item as SeatDto
                    // Falls back to the seat label when the user is null, has no name, or has a
                    // blank name. For example, seat 3 with no user shows "Seat 3".
                    val parts = seatDto.user?.name?.takeIf { name -> name.isNotBlank() }
                        ?: ("Seat " + seatDto.seatNumber)
                    Text(
                        parts,
                        null,
                        0L,
                        0L,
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
                        0,
                        0,
                        131070
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(751952170)
                    val prompt = item as PromptState
                    val promptChanged = composer.changedInstance(prompt)
                    // Remembered reference to the "later" action.
                    var onLater = composer.rememberedValue()
                    // The bound reference is rebuilt only when prompt differs or the stored slot
                    // still holds Composer.Empty. Otherwise the stored reference is reused, so the
                    // button receives the same lambda instance.
                    if (promptChanged || onLater == Composer.Empty) {
                        val later = prompt::later
                        composer.updateRememberedValue(later)
                        onLater = later
                    }
                    // Pairs with the startReplaceGroup call that opens this block.
                    composer.endReplaceGroup()
                    Button(
                        onLater as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        PromptComposables.laterButtonContent,
                        composer,
                        805306368,
                        510
                    )
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val paddedModifier = Modifier.fillMaxSize().padding(10f.dp)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = columnMeasurePolicy(Arrangement.Center, centerHorizontally, composer, 54)
                    val compoundHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(paddedModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundHash) {
                        composer.updateRememberedValue(compoundHash)
                        composer.apply(compoundHash, setCompoundHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    val giftDto = item as GiftDto
                    // Gift image at a fixed 58 size, with the gift name passed alongside it.
                    AsyncImage(
                        giftDto.image,
                        giftDto.name,
                        modifier.size(58f.dp),
                        ContentScale.Fit,
                        null,
                        composer,
                        1573248,
                        4024
                    )
                    Spacer(modifier.height(8f.dp), composer, 0)
                    val typography = LocalTypography
                    Text(
                        giftDto.name,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (composer.consume(typography) as Typography).labelMedium,
                        composer,
                        0,
                        3120,
                        54782
                    )
                    Spacer(modifier.height(2f.dp), composer, 0)
                    // The cost is appended without any formatting, so coinCost 50 shows "50
                    // coins".
                    Text(
                        "${giftDto.coinCost} coins",
                        null,
                        CoinTextColor,
                        0L,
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
                        (composer.consume(typography) as Typography).labelSmall,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // Closes the column opened above the gift image.
                    composer.endNode()
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        (item as LabeledOption).label,
                        null,
                        0L,
                        0L,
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
                        0,
                        0,
                        131070
                    )
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val verticalArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    val outerPolicy = columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
                    val outerHash = composer.compoundKeyHash
                    val outerLocalMap = composer.currentCompositionLocalMap
                    val outerModifier = composer.materializeModifier(modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    val hasValidApplier = composer.applier is Applier<*>
                    if (!hasValidApplier) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor)
                    else composer.useNode()
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(outerLocalMap, setLocalMap)
                    val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        composer.updateRememberedValue(outerHash)
                        composer.apply(outerHash, setCompoundHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                    val pkEventDto = item as PkEventDto
                    val banner = pkEventDto.banner
                    // Paired with the endReplaceGroup() below. Without a banner, no image is drawn
                    // and no space is reserved for it.
                    composer.startReplaceGroup(-1830512392)
                    if (banner != null) {
                        // When present, the banner spans the full width at a fixed 120 height and
                        // sits outside the padded text column.
                        AsyncImage(
                            banner,
                            pkEventDto.name,
                            modifier.fillMaxWidth(1.0f).height(120f.dp),
                            ContentScale.Crop,
                            null,
                            composer,
                            1573248,
                            4024
                        )
                    }
                    composer.endReplaceGroup()
                    // Only the text block gets 14 padding on every side, so the banner stays edge
                    // to edge.
                    val innerPadding = modifier.padding(14f.dp)
                    val innerPolicy = columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
                    val innerHash = composer.compoundKeyHash
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerModifier = composer.materializeModifier(innerPadding)
                    if (!hasValidApplier) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerHash) {
                        composer.updateRememberedValue(innerHash)
                        composer.apply(innerHash, setCompoundHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                    val typography = LocalTypography
                    Text(
                        pkEventDto.name,
                        null,
                        0L,
                        0L,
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
                        (composer.consume(typography) as Typography).titleSmall,
                        composer,
                        0,
                        0,
                        65534
                    )
                    val description = pkEventDto.description
                    composer.startReplaceGroup(-573339575)
                    // The 4 spacer is added only together with the description. An empty but
                    // non-null description still adds the spacer.
                    if (description != null) {
                        Spacer(modifier.height(4f.dp), composer, 0)
                        val bodyStyle = (composer.consume(typography) as Typography).bodySmall
                        Text(
                            description,
                            null,
                            (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                            0L,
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
                            bodyStyle,
                            composer,
                            0,
                            0,
                            65530
                        )
                    }
                    composer.endReplaceGroup()
                    Spacer(modifier.height(6f.dp), composer, 0)
                    // Both ends go through formatTimestamp and are joined by an arrow, giving
                    // "start → end".
                    val schedule =
                        "${formatTimestamp(pkEventDto.startsAt)} \u2192 ${formatTimestamp(pkEventDto.endsAt)}"
                    Text(
                        schedule,
                        null,
                        ScheduleTextColor,
                        0L,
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
                        (composer.consume(typography) as Typography).labelSmall,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // Closes the inner padded column first, then the outer column.
                    composer.endNode()
                    composer.endNode()
                }
            }
            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        (item as StoreCategoryDto).name,
                        null,
                        0L,
                        0L,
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
                        0,
                        0,
                        131070
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compoundHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    val hasValidApplier = composer.applier is Applier<*>
                    if (!hasValidApplier) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeConstructor)
                    else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundHash) {
                        composer.updateRememberedValue(compoundHash)
                        composer.apply(compoundHash, setCompoundHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // A null item is allowed here, unlike the other kinds.
                    val supportTicketDto = item as SupportTicketDto?
                    Text(
                        supportTicketDto?.subject.orEmpty().ifBlank { "Ticket" },
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        3120,
                        120830
                    )
                    // The ticket number line appears only for a non-null, non-blank number.
                    // Otherwise the row shows the subject alone.
                    var ticketNumber: String? = null
                    if (supportTicketDto != null) {
                        val number = supportTicketDto.ticketNumber
                        if (number != null && !number.isBlank()) {
                            ticketNumber = number
                        }
                    }
                    // Paired with endReplaceGroup(), so the optional number line stays grouped
                    // whether or not it is drawn.
                    composer.startReplaceGroup(-1033899557)
                    if (ticketNumber != null) {
                        Text(
                            ticketNumber,
                            null,
                            0L,
                            0L,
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
                            (composer.consume(LocalTypography) as Typography).labelSmall,
                            composer,
                            0,
                            0,
                            65534
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the column opened for this row.
                    composer.endNode()
                }
            }
        }
    }
}
