@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.live.ui

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.ui.platform.LocalConfiguration
import app.chat.ChatScreens
import app.live.buttons.ButtonContents
import app.live.common.CallbackSlotLambda
import app.live.content.ContentComposables
import app.live.dialogs.DialogConfirmLambda
import app.live.dialogs.DialogTitleLambda
import app.live.dialogs.StateLambda
import app.live.edit.EditComposables
import app.live.edit.EditViewModel
import app.live.panel.TitleSlotLambda
import app.live.room.RoomButtonContents
import app.live.room.RoomSlotLambda
import app.live.room.RoomViewModel
import app.live.search.SearchComposables
import app.search.SearchUiState
import app.search.SearchViewModel
import app.live.shared.SharedSlotLambda
import app.live.support.SupportComposables
import app.theme.ThemeColors
import com.evmeto.live.data.remote.dto.HomePopupDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.SupportTicketDto
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * Composable body selected by [caseId]; invoked with the composer and its changed flags.
 */
class ComposeContentLambda(
    @JvmField val callback: Any?,
    @JvmField val data: Any?,
    @JvmField val state: Any?,
    @JvmField val caseId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * The parameters are the same four fields in a different order. caseId still selects the
     * branch.
     */
    constructor(data: Any?, callback: (() -> Unit)?, state: MutableState<*>?, caseId: Int) :
        this(callback, data, state, caseId)

    /**
     * In this form data is a String, so caseId must name a branch that expects String data, such
     * as 1 or 5.
     */
    constructor(data: String?, state: Any?, callback: (() -> Unit)?, caseId: Int) :
        this(callback, data, state, caseId)

    /**
     * Each branch casts callback, data and state to its own types. Arguments meant for another
     * caseId fail with ClassCastException. Nullable casts accept null, but non-null casts throw on
     * it.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        val rectangleShape: Shape = RectangleShape
        val baseModifier: Modifier.Companion = Modifier
        // Values read from the composer are compared by identity against this sentinel. A match
        // means nothing has been stored yet.
        val emptyValue: Any = Composer.Empty
        when (caseId) {
            0 -> {
                val composerImpl = composer as Composer
                // With changed = 6, 6 and 3 = 2, so the body is skipped when the composer check
                // also passes. Any other low two bits always run the body.
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The interaction source sits in its own group. It is built once and read back
                    // on later runs.
                    composerImpl.startReplaceGroup(549189384)
                    val rememberedSource = composerImpl.rememberedValue()
                    val interactionSource =
                        (if (rememberedSource === emptyValue) MutableInteractionSource().also { composerImpl.updateRememberedValue(it) } else rememberedSource) as MutableInteractionSource
                    composerImpl.endReplaceGroup()
                    // The dim layer fills the parent at 0.72 alpha and runs callback on tap.
                    // Tapping it and pressing Close both reach the same handler.
                    val overlay: Modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.72f), rectangleShape).clickable(
                        interactionSource, null, onClick = callback as () -> Unit,
                    )
                    val center: Alignment = Alignment.Center
                    val overlayPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val overlayHash = composerImpl.compoundKeyHash
                    val overlayLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val overlayModifier: Modifier = composerImpl.materialize(overlay)
                    val nodeConstructor: () -> ComposeUiNode = ComposeUiNode.Constructor
                    // Nodes in this branch are emitted only when composerImpl.applier is an Applier.
                    // Otherwise the branch ends by throwing NullPointerException.
                    val hasApplier = composerImpl.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Every node here applies its measure policy, locals, key hash and modifier in
                    // this same order.
                    Updater<ComposeUiNode>(composerImpl).set(overlayPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(overlayLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when O is set or when the stored value differs from
                    // it. An unchanged hash is not rewritten.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != overlayHash) {
                        composerImpl.updateRememberedValue(overlayHash)
                        composerImpl.apply(overlayHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(overlayModifier, setModifier)
                    // The column content gets 28 of padding on all sides.
                    val paddedModifier: Modifier = baseModifier.padding(28.dp)
                    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
                    val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composerImpl, 48)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val columnModifier: Modifier = composerImpl.materialize(paddedModifier)
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        composerImpl.updateRememberedValue(columnHash)
                        composerImpl.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
                    val dto = data as HomePopupDto
                    var link = dto.link
                    // A blank link such as "  " becomes null, so both the key and the action see
                    // no link instead of an empty one.
                    if (link == null || link.isBlank()) {
                        link = null
                    }
                    val imageUrl = dto.image
                    val contentScale: ContentScale = ContentScale.Fit
                    // The image fills the width, its height stays within 0 to 520, and its corners
                    // are rounded by 20.
                    val imageModifier: Modifier = baseModifier.fillMaxWidth(1f).heightIn(max = 520.dp).clip(RoundedCornerShape(20.dp))
                    composerImpl.startReplaceGroup(-1690731456)
                    val onLinkClick = state as ((String?) -> Unit)?
                    val keysChanged = composerImpl.changed(link) or composerImpl.changed(onLinkClick)
                    var linkAction = composerImpl.rememberedValue()
                    // The click action is rebuilt only when the link or its handler changes.
                    if (keysChanged || linkAction === emptyValue) {
                        linkAction = OpenLinkAction(link, onLinkClick)
                        composerImpl.updateRememberedValue(linkAction)
                    }
                    val onAction = linkAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    // Tapping the image runs the link action. The image always carries the
                    // description "Announcement".
                    AsyncImage(
                        imageUrl,
                        "Announcement",
                        imageModifier.clickable(enabled = true, onClick = onAction),
                        contentScale,
                        null,
                        composerImpl,
                        1572912,
                        4024,
                    )
                    // This puts 18 of vertical space between the image and the close button.
                    Spacer(baseModifier.height(18.dp), composerImpl, 0)
                    // The 40 circle is filled with the icon color at 0.16 alpha and holds a 22
                    // icon. It runs the same callback as the dim layer.
                    val circleModifier: Modifier =
                        baseModifier.size(40.dp).clip(CircleShape)
                    val iconColor: Color = Color.White
                    val closeModifier: Modifier = circleModifier.background(iconColor.copy(alpha = 0.16f), rectangleShape).clickable(onClick = callback as () -> Unit)
                    val closePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val closeHash = composerImpl.compoundKeyHash
                    val closeLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val closeBoxModifier: Modifier = composerImpl.materialize(closeModifier)
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(closePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(closeLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != closeHash) {
                        composerImpl.updateRememberedValue(closeHash)
                        composerImpl.apply(closeHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(closeBoxModifier, setModifier)
                    Icon(
                        Icons.Filled.Close,
                        "Close",
                        baseModifier.size(22.dp),
                        iconColor,
                        composerImpl,
                        3504,
                        0,
                    )
                    composerImpl.endNode()
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
            }

            1 -> {
                val composerImpl = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    TopAppBar(
                        rememberComposableLambda(-1875600652, true, TitleSlotLambda(data as String?, state as State<*>?, 0), composerImpl, 54),
                        null,
                        rememberComposableLambda(-2123568846, true, CallbackSlotLambda(callback as (() -> Unit)?, 16), composerImpl, 54),
                        null,
                        0f,
                        null,
                        null,
                        composerImpl,
                        390,
                        250,
                    )
                }
            }

            2 -> {
                val composerImpl = composer as Composer
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // screenHeightDp is read on every run, so the sheet follows configuration
                    // changes. An 800 dp screen gives a 400 dp sheet.
                    val screenHeight: Float =
                        (composerImpl.consume(LocalConfiguration) as Configuration).screenHeightDp.toFloat()
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.BottomCenter, false)
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val boxModifier: Modifier = composerImpl.materialize(fillMaxSize)
                    val nodeConstructor: () -> ComposeUiNode = ComposeUiNode.Constructor
                    val hasApplier = composerImpl.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                        composerImpl.updateRememberedValue(boxHash)
                        composerImpl.apply(boxHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)
                    // The sheet takes half of the screen height.
                    val sheetModifier: Modifier = baseModifier.fillMaxWidth(1f).height((screenHeight / 2).dp)
                    // Only the two top corners are rounded by 22. The bottom corners stay square.
                    val cornerRadius = 22f
                    val sheetBackground: Modifier = sheetModifier.clip(RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp)).background((composerImpl.consume(LocalColorScheme) as ColorScheme).surface, rectangleShape)
                    val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val columnModifier: Modifier = composerImpl.materialize(sheetBackground)
                    if (!hasApplier) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        composerImpl.updateRememberedValue(columnHash)
                        composerImpl.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
                    composerImpl.startReplaceGroup(-1013103813)
                    // The close action is keyed only on sheetState. A new state instance rebuilds
                    // it.
                    val sheetState = data as MutableState<*>?
                    val stateChanged = composerImpl.changed(sheetState)
                    var closeAction = composerImpl.rememberedValue()
                    if (stateChanged || closeAction === emptyValue) {
                        closeAction = StateLambda(sheetState, 17)
                        composerImpl.updateRememberedValue(closeAction)
                    }
                    val onClose = closeAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    // In this branch callback holds the title text and state holds the body text,
                    // not functions.
                    SupportComposables.titleBar(callback as String?, onClose, composerImpl, 0)
                    ContentComposables.textContent(state as String?, fillMaxSize, composerImpl, 48, 0)
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
            }

            3 -> {
                val composerImpl = composer as Composer
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    composerImpl.startReplaceGroup(-329422698)
                    // The confirm action is keyed on dialogState and onConfirm. state is captured
                    // but is not a key, so a change to it alone keeps the earlier action.
                    val dialogState = data as MutableState<*>?
                    val stateChanged = composerImpl.changed(dialogState)
                    val onConfirm = callback as (() -> Unit)?
                    val keysChanged = stateChanged or composerImpl.changed(onConfirm)
                    var confirmAction = composerImpl.rememberedValue()
                    if (keysChanged || confirmAction === emptyValue) {
                        confirmAction = DialogConfirmLambda(onConfirm, dialogState, state as MutableState<*>?, 4)
                        composerImpl.updateRememberedValue(confirmAction)
                    }
                    val onClick = confirmAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    Button(
                        onClick, null, false, null, null, null, null, null, null,
                        ButtonContents.label, composerImpl, 805306368, 510,
                    )
                }
            }

            4 -> {
                val composerImpl = composer as Composer
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    composerImpl.startReplaceGroup(1939843579)
                    // Only roomViewModel is a key. data and state are captured when the action is
                    // first built and are not checked again.
                    val roomViewModel = callback as RoomViewModel?
                    val instanceChanged = composerImpl.changedInstance(roomViewModel)
                    var confirmAction = composerImpl.rememberedValue()
                    if (instanceChanged || confirmAction === emptyValue) {
                        confirmAction = DialogConfirmLambda(roomViewModel, data as MutableState<*>?, state as MutableState<*>?, 7)
                        composerImpl.updateRememberedValue(confirmAction)
                    }
                    val onClick = confirmAction as () -> Unit
                    composerImpl.endReplaceGroup()
                    Button(
                        onClick, null, false, null, null, null, null, null, null,
                        RoomButtonContents.label, composerImpl, 805306368, 510,
                    )
                }
            }

            5 -> {
                val composerImpl = composer as Composer
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // data must be a non-null String here. A blank label such as "" or " " is
                    // shown as "Chat".
                    val callLabel = data as String
                    val safeCallLabel = callLabel.ifBlank { "Chat" }
                    val host = state as SimpleUserDto?
                    ChatScreens.chatHeader(0, composerImpl, callback as (() -> Unit)?, host, safeCallLabel)
                }
            }

            6 -> {
                val composerImpl = composer as Composer
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    TopAppBar(
                        EditComposables.title,
                        null,
                        rememberComposableLambda(203010042, true, RoomSlotLambda(callback as (() -> Unit)?, 1), composerImpl, 54),
                        rememberComposableLambda(667953905, true, ComposeSlotLambda(17, data as EditViewModel?, state as State<*>?), composerImpl, 54),
                        0f,
                        null,
                        null,
                        composerImpl,
                        3462,
                        242,
                    )
                }
            }

            7 -> {
                val composerImpl = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // state and callback are cast as non-null, so a null in either throws before
                    // anything is drawn.
                    val searchState = state as State<*>
                    val query = (searchState.value as SearchUiState).query
                    composerImpl.startReplaceGroup(-682317468)
                    val searchViewModel = callback as SearchViewModel
                    val instanceChanged = composerImpl.changedInstance(searchViewModel)
                    var queryChange = composerImpl.rememberedValue()
                    // The bound reference to onQueryChange is rebuilt only when the view model
                    // instance changes.
                    if (instanceChanged || queryChange === emptyValue) {
                        queryChange = searchViewModel::onQueryChange
                        composerImpl.updateRememberedValue(queryChange)
                    }
                    val onQueryChange = queryChange as (String) -> Unit
                    composerImpl.endReplaceGroup()
                    val fieldShape: RoundedCornerShape = RoundedCornerShape(22.dp)
                    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
                    val textFieldDefaults: OutlinedTextFieldDefaults = OutlinedTextFieldDefaults
                    val inputColor: Long = ThemeColors.inputColor
                    val colors: TextFieldColors = textFieldDefaults.colors(
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, inputColor, inputColor,
                        (composerImpl.consume(LocalColorScheme) as ColorScheme).outline,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        composerImpl, 2147477247,
                    )
                    // data is handed to the focus modifier wrapped around the padded, full-width
                    // field.
                    val fieldModifier: Modifier = baseModifier.fillMaxWidth(1f).padding(end = 8.dp).focusRequester(
                        data as FocusRequester,
                    )
                    OutlinedTextField(
                        query, onQueryChange, fieldModifier, false, false, null, null,
                        SearchComposables.placeholder, SearchComposables.leadingIcon,
                        rememberComposableLambda(1521322595, true, SharedSlotLambda(11, searchViewModel, searchState), composerImpl, 54),
                        null, null, null, false, null, keyboardOptions, null, true, 0, 0, null,
                        fieldShape, colors, composerImpl, 918552576, 12779520, 0, 1932408,
                    )
                }
            }

            else -> {
                val composerImpl = composer as Composer
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Any caseId outside 0..7, negatives included, lands here. The same ticket
                    // feeds both the title and the body slot.
                    val ticket = data as SupportTicketDto?
                    TopAppBar(
                        rememberComposableLambda(-783895480, true, DialogTitleLambda(ticket, 7), composerImpl, 54),
                        null,
                        rememberComposableLambda(739867142, true, RoomSlotLambda(callback as (() -> Unit)?, 14), composerImpl, 54),
                        rememberComposableLambda(-1068161987, true, ComposeSlotLambda(21, ticket, state as MutableState<*>?), composerImpl, 54),
                        0f,
                        null,
                        null,
                        composerImpl,
                        3462,
                        242,
                    )
                }
            }
        }
    }
}
