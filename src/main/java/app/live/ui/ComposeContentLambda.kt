/*
 * Holds three untyped values and a case number, and when invoked with a composer and a changed
 * value builds one of nine pieces chosen by caseId: 0 to 7, with any other value taking the ticket
 * branch. Every branch first tests the low two bits of changed together with composerImpl.G() and
 * calls V() instead of building when both hold. The meaning of callback, data and state differs
 * per branch; case 2, for instance, reads callback as title text and data as an A0.m0_2, so the
 * field names do not fix their types. Cases 0 and 2 emit nodes through one repeated sequence: an
 * applier check, creation or reuse, then four property writes. Click handlers are cached through
 * Q() and l0() and rebuilt only when their keys change.
 */
package app.live.ui

import A0.l1_2
import android.content.res.Configuration
import androidx.compose.foundation.layout.FillElement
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
import app.live.theme.ThemeColors
import com.evmeto.live.data.remote.dto.HomePopupDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.SupportTicketDto
import w0.C3_2
import w0.F1_2
import w0.R0_2
import w0.y1_2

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
     * Reorders into the primary constructor; state is typed A0.m0_2? to match the branches that
     * cast it that way: 3, 4 and the else branch.
     */
    constructor(data: Any?, callback: (() -> Unit)?, state: A0.m0_2?, caseId: Int) :
        this(callback, data, state, caseId)

    /**
     * Reorders into the primary constructor with data typed String?, matching branches 1 and 5,
     * which read data as text and callback as a no-argument function.
     */
    constructor(data: String?, state: Any?, callback: (() -> Unit)?, caseId: Int) :
        this(callback, data, state, caseId)

    /**
     * Every branch casts composer to A0.v_2 and changed to Number with non-null casts, so a null
     * for either throws before the skip test.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        // These three values are read on every call, whichever branch runs; emptyValue is compared
        // by identity with what Q() returns, to tell that no value has been stored yet.
        val rectangleShape: T0.q_2 = T0.O_2.a
        val baseModifier: M0.n_2 = M0.n_2.a
        val emptyValue: A0.g0_2 = A0.n_2.a
        when (caseId) {
            0 -> {
                val composerImpl = composer as A0.v_2
                // Only the low two bits of changed decide skipping. Changed 2 or 6 gives 2, and if
                // G() is also true, V() runs and nothing is built; changed 3 gives 3 and always
                // builds.
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // Each b0 with a fixed integer in this class is matched by a later r(false)
                    // around a cached-value lookup; keep them paired when editing.
                    composerImpl.b0(549189384)
                    val rememberedSource = composerImpl.Q()
                    // When Q() returns emptyValue, V8.o_2.j(composerImpl) supplies the value,
                    // otherwise the stored one is reused; either way it must be an f0.j_2 or the
                    // cast throws.
                    val interactionSource =
                        (if (rememberedSource === emptyValue) V8.o_2.j(composerImpl) else rememberedSource) as f0.j_2
                    composerImpl.r(false)
                    // The backdrop's click modifier carries callback, the same handler the close
                    // button below uses, so both paths run identical code.
                    val overlay: M0.q_2 = androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.c,
                            T0.w_2.c(T0.w_2.b, 0.72f),
                            rectangleShape,
                        ),
                        interactionSource, null, false, null, callback as (() -> Unit)?, 28,
                    )
                    val center: M0.i_2 = M0.b_2.e
                    val overlayPolicy: j1.J_2 = g0.q_2.e(center, false)
                    val overlayHash = composerImpl.P
                    val overlayLocals: A0.y0_2 = composerImpl.n()
                    val overlayModifier: M0.q_2 = M0.a_2.d(composerImpl, overlay)
                    val nodeConstructor: l1.i_2 = l1.j_2.b
                    // hasApplier is computed once and checked before each of the three node
                    // emissions; when composerImpl.a is not an A0.e_2, A0.d_2.M() runs and a
                    // NullPointerException stops the build.
                    val hasApplier = composerImpl.a is A0.e_2
                    if (!hasApplier) {
                        A0.d_2.M()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    // When composerImpl.O is true, a new node is made with nodeConstructor;
                    // otherwise o0() is called instead.
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy: l1.h_2 = l1.j_2.f
                    A0.d_2.a0(composerImpl, setMeasurePolicy, overlayPolicy)
                    val setLocals: l1.h_2 = l1.j_2.e
                    A0.d_2.a0(composerImpl, setLocals, overlayLocals)
                    val setKeyHash: l1.h_2 = l1.j_2.g
                    // The key hash is written only when composerImpl.O is true or Q() differs from
                    // overlayHash; the measure policy, locals and modifier are written through
                    // A0.d_2.a0 on every pass.
                    if (composerImpl.O || composerImpl.Q() != overlayHash) {
                        V8.o_2.u(overlayHash, composerImpl, overlayHash, setKeyHash)
                    }
                    val setModifier: l1.h_2 = l1.j_2.d
                    A0.d_2.a0(composerImpl, setModifier, overlayModifier)
                    // Second node: a column built from 28f passed to layout.a_2.k and M0.b_2.d0,
                    // reusing the setter values read for the overlay node.
                    val paddedModifier: M0.q_2 = androidx.compose.foundation.layout.a_2.k(baseModifier, 28f)
                    val centerHorizontally: M0.g_2 = M0.b_2.d0
                    val columnPolicy: g0.y_2 = g0.w_2.a(g0.l_2.c, centerHorizontally, composerImpl, 48)
                    val columnHash = composerImpl.P
                    val columnLocals: A0.y0_2 = composerImpl.n()
                    val columnModifier: M0.q_2 = M0.a_2.d(composerImpl, paddedModifier)
                    if (!hasApplier) {
                        A0.d_2.M()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    A0.d_2.a0(composerImpl, setMeasurePolicy, columnPolicy)
                    A0.d_2.a0(composerImpl, setLocals, columnLocals)
                    if (composerImpl.O || composerImpl.Q() != columnHash) {
                        V8.o_2.u(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    A0.d_2.a0(composerImpl, setModifier, columnModifier)
                    val dto = data as HomePopupDto
                    // A blank link such as "   " is turned into null, so OpenLinkAction receives
                    // either a non-blank string or null, never whitespace.
                    var link = dto.link
                    if (link == null || link.isBlank()) {
                        link = null
                    }
                    val imageUrl = dto.image
                    val contentScale: j1.N_2 = j1.k.b
                    val imageModifier: M0.q_2 = H8.a_2.z(
                        androidx.compose.foundation.layout.d_2.j(
                            androidx.compose.foundation.layout.d_2.f(baseModifier, 1f),
                            0f,
                            520f,
                            1,
                        ),
                        n0.e_2.a(20f),
                    )
                    composerImpl.b0(-1690731456)
                    val onLinkClick = state as ((String?) -> Unit)?
                    val keysChanged = composerImpl.g(link) or composerImpl.g(onLinkClick)
                    // keysChanged evaluates both g calls on every pass, since Kotlin's Boolean or
                    // does not short-circuit.
                    var linkAction = composerImpl.Q()
                    // The click action is rebuilt only when the link or its handler changes.
                    if (keysChanged || linkAction === emptyValue) {
                        linkAction = OpenLinkAction(link, onLinkClick)
                        // The new action is handed to l0, and the Q() read above returns it on
                        // later passes when neither key changed.
                        composerImpl.l0(linkAction)
                    }
                    val onAction = linkAction as () -> Unit
                    composerImpl.r(false)
                    // dto.image goes to u3.o_2.b with the "Announcement" label and a click
                    // modifier carrying onAction, so a tap passes the normalized link, possibly
                    // null, to OpenLinkAction.
                    u3.o_2.b(
                        imageUrl,
                        "Announcement",
                        androidx.compose.foundation.a_2.f(imageModifier, true, null, onAction, 6),
                        contentScale,
                        null,
                        composerImpl,
                        1572912,
                        4024,
                    )
                    g0.e_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(baseModifier, 18f))
                    val circleModifier: M0.q_2 =
                        H8.a_2.z(androidx.compose.foundation.layout.d_2.n(baseModifier, 40f), n0.e_2.a)
                    val iconColor: Long = T0.w_2.d
                    // Third node: a 40f box whose background is iconColor run through T0.w_2.c
                    // with 0.16f, with a click modifier that invokes callback; it needs the same
                    // applier check as the other two.
                    val closeModifier: M0.q_2 = androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.a_2.b(circleModifier, T0.w_2.c(iconColor, 0.16f), rectangleShape),
                        false,
                        null,
                        callback as (() -> Unit)?,
                        7,
                    )
                    val closePolicy: j1.J_2 = g0.q_2.e(center, false)
                    val closeHash = composerImpl.P
                    val closeLocals: A0.y0_2 = composerImpl.n()
                    val closeBoxModifier: M0.q_2 = M0.a_2.d(composerImpl, closeModifier)
                    if (!hasApplier) {
                        A0.d_2.M()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    A0.d_2.a0(composerImpl, setMeasurePolicy, closePolicy)
                    A0.d_2.a0(composerImpl, setLocals, closeLocals)
                    if (composerImpl.O || composerImpl.Q() != closeHash) {
                        V8.o_2.u(closeHash, composerImpl, closeHash, setKeyHash)
                    }
                    A0.d_2.a0(composerImpl, setModifier, closeBoxModifier)
                    // The "Close" icon is 22f inside the 40f box and uses the same iconColor as
                    // the box background.
                    w0.H0_2.b(
                        u0.e_2.c(),
                        "Close",
                        androidx.compose.foundation.layout.d_2.n(baseModifier, 22f),
                        iconColor,
                        composerImpl,
                        3504,
                        0,
                    )
                    // Three nodes were opened above, and this call passes true three times; case 2
                    // ends its two nodes with two r(true) calls, so keep the count matched when
                    // changing the nesting.
                    h.e_2.q(composerImpl, true, true, true)
                }
            }

            1 -> {
                val composerImpl = composer as A0.v_2
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // data is read as String? and state as l1_2? for TitleSlotLambda case 0, and
                    // callback goes to CallbackSlotLambda case 16; each is wrapped by I0.c_2.c
                    // with its own fixed integer.
                    w0.v_2.b(
                        I0.c_2.c(-1875600652, TitleSlotLambda(data as String?, state as l1_2?, 0), composerImpl),
                        null,
                        I0.c_2.c(-2123568846, CallbackSlotLambda(callback as (() -> Unit)?, 16), composerImpl),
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
                val composerImpl = composer as A0.v_2
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // Read from LocalConfiguration on each pass, so a new Configuration changes
                    // the sheet height on the next build; screenHeightDp 780 gives a sheet of 390.
                    val screenHeight: Float =
                        (composerImpl.l(LocalConfiguration) as Configuration).screenHeightDp.toFloat()
                    // The outer box is sized with the same FillElement that is later given to
                    // textContent.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val boxPolicy: j1.J_2 = g0.q_2.e(M0.b_2.X, false)
                    val boxHash = composerImpl.P
                    val boxLocals: A0.y0_2 = composerImpl.n()
                    val boxModifier: M0.q_2 = M0.a_2.d(composerImpl, fillMaxSize)
                    val nodeConstructor: l1.i_2 = l1.j_2.b
                    val hasApplier = composerImpl.a is A0.e_2
                    if (!hasApplier) {
                        A0.d_2.M()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy: l1.h_2 = l1.j_2.f
                    A0.d_2.a0(composerImpl, setMeasurePolicy, boxPolicy)
                    val setLocals: l1.h_2 = l1.j_2.e
                    A0.d_2.a0(composerImpl, setLocals, boxLocals)
                    val setKeyHash: l1.h_2 = l1.j_2.g
                    if (composerImpl.O || composerImpl.Q() != boxHash) {
                        V8.o_2.u(boxHash, composerImpl, boxHash, setKeyHash)
                    }
                    val setModifier: l1.h_2 = l1.j_2.d
                    A0.d_2.a0(composerImpl, setModifier, boxModifier)
                    // The sheet takes half of the screen height.
                    val sheetModifier: M0.q_2 = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.f(baseModifier, 1f),
                        screenHeight / 2,
                    )
                    // 22f goes to the first two corner arguments of n0.e_2.c and 0f to the other
                    // two; the background colour is the p field of the w0.V_2 read from w0.X_2.a.
                    val cornerRadius = 22f
                    val sheetBackground: M0.q_2 = androidx.compose.foundation.a_2.b(
                        H8.a_2.z(sheetModifier, n0.e_2.c(cornerRadius, cornerRadius, 0f, 0f, 12)),
                        (composerImpl.l(w0.X_2.a) as w0.V_2).p,
                        rectangleShape,
                    )
                    val columnPolicy: g0.y_2 = g0.w_2.a(g0.l_2.c, M0.b_2.c0, composerImpl, 0)
                    val columnHash = composerImpl.P
                    val columnLocals: A0.y0_2 = composerImpl.n()
                    val columnModifier: M0.q_2 = M0.a_2.d(composerImpl, sheetBackground)
                    if (!hasApplier) {
                        A0.d_2.M()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    A0.d_2.a0(composerImpl, setMeasurePolicy, columnPolicy)
                    A0.d_2.a0(composerImpl, setLocals, columnLocals)
                    if (composerImpl.O || composerImpl.Q() != columnHash) {
                        V8.o_2.u(columnHash, composerImpl, columnHash, setKeyHash)
                    }
                    A0.d_2.a0(composerImpl, setModifier, columnModifier)
                    composerImpl.b0(-1013103813)
                    // In this branch, data holds the A0.m0_2 the close action works on, callback
                    // holds the title text and state holds the body text.
                    val sheetState = data as A0.m0_2?
                    val stateChanged = composerImpl.g(sheetState)
                    var closeAction = composerImpl.Q()
                    // StateLambda case 17 is rebuilt only when g reports that sheetState changed
                    // or nothing is stored yet, so the title bar keeps one close action across
                    // passes.
                    if (stateChanged || closeAction === emptyValue) {
                        closeAction = StateLambda(sheetState, 17)
                        composerImpl.l0(closeAction)
                    }
                    val onClose = closeAction as () -> Unit
                    composerImpl.r(false)
                    SupportComposables.titleBar(callback as String?, onClose, composerImpl, 0)
                    ContentComposables.textContent(state as String?, fillMaxSize, composerImpl, 48, 0)
                    // One r(true) for each of the two nodes opened above, the column and the outer
                    // box.
                    composerImpl.r(true)
                    composerImpl.r(true)
                }
            }

            3 -> {
                val composerImpl = composer as A0.v_2
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // Only dialogState and onConfirm are keys; the A0.m0_2 in state is captured
                    // when the action is built and is not compared again until a key changes.
                    composerImpl.b0(-329422698)
                    val dialogState = data as A0.m0_2?
                    val stateChanged = composerImpl.g(dialogState)
                    val onConfirm = callback as (() -> Unit)?
                    val keysChanged = stateChanged or composerImpl.g(onConfirm)
                    var confirmAction = composerImpl.Q()
                    if (keysChanged || confirmAction === emptyValue) {
                        confirmAction = DialogConfirmLambda(onConfirm, dialogState, state as A0.m0_2?, 4)
                        composerImpl.l0(confirmAction)
                    }
                    val onClick = confirmAction as () -> Unit
                    composerImpl.r(false)
                    // R0_2.j receives the cached onClick with ButtonContents.label as its content;
                    // case 4 makes the same call with RoomButtonContents.label.
                    R0_2.j(
                        onClick, null, false, null, null, null, null, null, null,
                        ButtonContents.label, composerImpl, 805306368, 510,
                    )
                }
            }

            4 -> {
                val composerImpl = composer as A0.v_2
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // The only key is the view model, compared through composerImpl.i rather than
                    // g; data and state go into DialogConfirmLambda case 7 but are not keys, so
                    // the cached action keeps the values it was built with.
                    composerImpl.b0(1939843579)
                    val roomViewModel = callback as RoomViewModel?
                    val instanceChanged = composerImpl.i(roomViewModel)
                    var confirmAction = composerImpl.Q()
                    if (instanceChanged || confirmAction === emptyValue) {
                        confirmAction = DialogConfirmLambda(roomViewModel, data as A0.m0_2?, state as A0.m0_2?, 7)
                        composerImpl.l0(confirmAction)
                    }
                    val onClick = confirmAction as () -> Unit
                    composerImpl.r(false)
                    R0_2.j(
                        onClick, null, false, null, null, null, null, null, null,
                        RoomButtonContents.label, composerImpl, 805306368, 510,
                    )
                }
            }

            5 -> {
                val composerImpl = composer as A0.v_2
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // data must be a non-null String or this throws; blank text such as "" or "  "
                    // becomes "Chat" before reaching chatHeader.
                    val callLabel = data as String
                    val safeCallLabel = callLabel.ifBlank { "Chat" }
                    val host = state as SimpleUserDto?
                    ChatScreens.chatHeader(0, composerImpl, callback as (() -> Unit)?, host, safeCallLabel)
                }
            }

            6 -> {
                val composerImpl = composer as A0.v_2
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // EditComposables.title fills the first slot directly, while callback goes
                    // through RoomSlotLambda case 1 and data with state through ComposeSlotLambda
                    // case 17.
                    w0.v_2.b(
                        EditComposables.title,
                        null,
                        I0.c_2.c(203010042, RoomSlotLambda(callback as (() -> Unit)?, 1), composerImpl),
                        I0.c_2.c(
                            667953905,
                            ComposeSlotLambda(17, data as EditViewModel?, state as l1_2?),
                            composerImpl,
                        ),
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
                val composerImpl = composer as A0.v_2
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // Non-null casts: state must be an l1_2 whose value is a SearchUiState, and
                    // callback a SearchViewModel, or this branch throws; query is taken from the
                    // current value on each pass.
                    val searchState = state as l1_2
                    val query = (searchState.value as SearchUiState).query
                    composerImpl.b0(-682317468)
                    val searchViewModel = callback as SearchViewModel
                    val instanceChanged = composerImpl.i(searchViewModel)
                    var queryChange = composerImpl.Q()
                    // The bound reference searchViewModel::onQueryChange is stored only when i
                    // reports a different view model or nothing is stored, so F1_2.a receives the
                    // same function object across passes.
                    if (instanceChanged || queryChange === emptyValue) {
                        queryChange = searchViewModel::onQueryChange
                        composerImpl.l0(queryChange)
                    }
                    val onQueryChange = queryChange as (String) -> Unit
                    composerImpl.r(false)
                    val fieldShape: n0.d_2 = n0.e_2.a(22f)
                    val keyboardOptions = o0.a0_2(0, 0, 3, 119)
                    val textFieldDefaults: y1_2 = y1_2.a_3
                    val inputColor: Long = ThemeColors.inputColor
                    // Only the ninth, tenth and eleventh arguments carry colours: inputColor
                    // twice, then the A field of the w0.V_2 read from w0.X_2.a; the rest stay 0L.
                    val colors: C3_2 = y1_2.d(
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, inputColor, inputColor,
                        (composerImpl.l(w0.X_2.a) as w0.V_2).A,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        composerImpl, 2147477247,
                    )
                    // In this branch, data is read as R0.p_2? and applied through
                    // androidx.compose.ui.focus.a_2.a, on top of the modifier built from
                    // layout.d_2.f and the 8f value given to layout.a_2.o.
                    val fieldModifier: M0.q_2 = androidx.compose.ui.focus.a_2.a(
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.f(baseModifier, 1f),
                            0f, 0f, 8f, 0f, 11,
                        ),
                        data as R0.p_2?,
                    )
                    // SharedSlotLambda case 11 receives the same view model and state, so that
                    // slot and the field work from one source.
                    F1_2.a(
                        query, onQueryChange, fieldModifier, false, false, null, null,
                        SearchComposables.placeholder, SearchComposables.leadingIcon,
                        I0.c_2.c(1521322595, SharedSlotLambda(11, searchViewModel, searchState), composerImpl),
                        null, null, null, false, null, keyboardOptions, null, true, 0, 0, null,
                        fieldShape, colors, composerImpl, 918552576, 12779520, 0, 1932408,
                    )
                }
            }

            else -> {
                val composerImpl = composer as A0.v_2
                if ((3 and (changed as Number).toInt()) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // Reached for caseId 8 and every other unlisted value; one ticket feeds both
                    // DialogTitleLambda case 7 and ComposeSlotLambda case 21, while callback goes
                    // to RoomSlotLambda case 14.
                    val ticket = data as SupportTicketDto?
                    w0.v_2.b(
                        I0.c_2.c(-783895480, DialogTitleLambda(ticket, 7), composerImpl),
                        null,
                        I0.c_2.c(739867142, RoomSlotLambda(callback as (() -> Unit)?, 14), composerImpl),
                        I0.c_2.c(-1068161987, ComposeSlotLambda(21, ticket, state as A0.m0_2?), composerImpl),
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
