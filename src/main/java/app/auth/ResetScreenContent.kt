/*
 * Supplies the body of the reset flow as an object whose b method takes three untyped arguments,
 * with the composer in p2. Variant 0 builds a column with a reset-code row, a new-password row and
 * a strength meter; each row is wired to its state through a setter lambda kept by the composer
 * and to the matching field errors of the state. Variant 1 builds a titled column with one row per
 * host taken from the state's match, and each row's action captures that host together with
 * codeState and passwordState. Node setup follows the same sequence for both columns and for every
 * host row.
 */
package app.auth

import A0.l1_2
import app.live.ui.LoadingIndicator
import app.live.ui.StateSetterLambda
import app.evrito.EvriToUiState
import app.cylara.CylaRaActionThunk
import com.evmeto.live.data.remote.dto.SimpleUserDto

/**
 * Renders one of two layouts, picked by the constructor used. Variant 0 casts uiState.value to
 * AuthUiState and variant 1 to EvriToUiState, so a state of the other kind throws
 * ClassCastException during composition.
 */
class ResetScreenContent : F8.f_2 {

    // 0: reset code and new password fields, 1: host picker in a bottom sheet
    val variant: Int
    /**
     * The variant 0 code row reads and writes it, and in variant 1 every host row's
     * CylaRaActionThunk captures it; both constructors set it from their codeState argument.
     */
    val codeState: A0.m0_2
    /**
     * Typed l1_2, yet the variant 1 constructor stores an A0.m0_2 here; b reads .value at each use
     * instead of once per pass, so variant 0 reads it once per row and variant 1 reads it twice
     * for the two hosts.
     */
    val uiState: l1_2
    /**
     * Bound to the new-password row and the strength meter in variant 0, and captured by each host
     * row's action in variant 1.
     */
    val passwordState: A0.m0_2

    /**
     * The state parameter comes first here and second in the variant 0 constructor, so the order
     * and types of the arguments decide which layout an instance renders.
     */
    constructor(uiState: A0.m0_2, codeState: A0.m0_2, passwordState: A0.m0_2) {
        variant = 1
        this.uiState = uiState
        this.codeState = codeState
        this.passwordState = passwordState
    }

    /**
     * Neither branch reads p1; p2 is cast to A0.v_2 without a check, and only variant 1 reads p3,
     * whose bits decide whether its body can be skipped.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        val z2 = r8.B_2.a
        val emptyMarker = A0.n_2.a
        val modifierCompanion = M0.n_2.a
        when (variant) {
            0 -> {
                val innerComposer = p2 as A0.v_2
                // The measure policy, key hash, composition-local context and modifier are all
                // taken before f0; after the node is opened each is written through A0.d_2.a0
                // under its own l1.j_2 key.
                val columnMeasurePolicy = g0.w_2.a(g0.l_2.c, M0.b_2.c0, innerComposer, 0)
                val compositeKeyHash = innerComposer.P
                val compositionLocalContext = innerComposer.n()
                val modifier = M0.a_2.d(innerComposer, modifierCompanion)
                val factory = l1.j_2.b
                // When composer.a is not an A0.e_2, A0.d_2.M() runs and then a
                // NullPointerException is thrown, so nothing of this column is emitted under
                // another kind of applier.
                if (innerComposer.a !is A0.e_2) {
                    A0.d_2.M()
                    throw NullPointerException()
                }
                innerComposer.f0()
                // composer.O picks between m(factory) and o0(); the same flag guards the V8.o_2.u
                // call below, which also runs when Q() differs from the key hash read before f0.
                if (innerComposer.O) {
                    innerComposer.m(factory)
                } else {
                    innerComposer.o0()
                }
                A0.d_2.a0(innerComposer, l1.j_2.f, columnMeasurePolicy)
                A0.d_2.a0(innerComposer, l1.j_2.e, compositionLocalContext)
                val updateLambda = l1.j_2.g
                if (innerComposer.O || innerComposer.Q() != compositeKeyHash) {
                    V8.o_2.u(compositeKeyHash, innerComposer, compositeKeyHash, updateLambda)
                }
                A0.d_2.a0(innerComposer, l1.j_2.d, modifier)
                // The same 14f gap goes above the code row and above the password row, while the
                // meter uses 12f.
                val fieldSpacing = 14f
                g0.e_2.b(innerComposer, androidx.compose.foundation.layout.d_2.h(modifierCompanion, fieldSpacing))
                val codeField = codeState
                val codeVal = codeField.value as String
                // Each b0 in this method is closed by an r(false) a few lines later and each f0 by
                // an r(true); adding or moving calls must keep these pairs matched.
                innerComposer.b0(-1206482343)
                var codeSetter = innerComposer.Q()
                // The setter is built and stored through l0 only when Q() returns the A0.n_2.a
                // marker; any other result is cast to F8.c_2 unchanged.
                if (codeSetter === emptyMarker) {
                    codeSetter = StateSetterLambda(codeField, 20)
                    innerComposer.l0(codeSetter)
                }
                val onCodeChange = codeSetter as F8.c_2
                innerComposer.r(false)
                // Cached "Filled.Pin" icon, built on first use
                var pinIcon = u0.d_2.g
                // u0.d_2.g is a shared field read by every variant 0 pass, so the path below runs
                // only while it is null and a value already stored there is used as it is.
                if (pinIcon == null) {
                    val imageVectorBuilder = Z0.e_2("Filled.Pin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = Z0.G_2.a
                    val solidColor = T0.W_2(T0.w_2.b)
                    val pathBuilder = L3.c_2(1)
                    pathBuilder.i(20.0f, 4.0f)
                    pathBuilder.e(4.0f)
                    pathBuilder.c(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f)
                    pathBuilder.m(12.0f)
                    pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    pathBuilder.f(16.0f)
                    pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    pathBuilder.l(6.0f)
                    pathBuilder.c(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
                    pathBuilder.b()
                    pathBuilder.i(7.64f, 15.0f)
                    pathBuilder.e(6.49f)
                    pathBuilder.m(-4.5f)
                    pathBuilder.h(-0.9f, 0.66f)
                    pathBuilder.h(-0.58f, -0.89f)
                    pathBuilder.g(6.77f, 9.0f)
                    pathBuilder.f(0.87f)
                    pathBuilder.l(15.0f)
                    pathBuilder.b()
                    pathBuilder.i(13.5f, 15.0f)
                    pathBuilder.e(9.61f)
                    pathBuilder.m(-1.02f)
                    pathBuilder.d(1.07f, -1.07f, 1.77f, -1.77f, 2.13f, -2.15f)
                    pathBuilder.d(0.4f, -0.42f, 0.54f, -0.69f, 0.54f, -1.06f)
                    pathBuilder.d(0.0f, -0.4f, -0.31f, -0.72f, -0.81f, -0.72f)
                    pathBuilder.d(-0.52f, 0.0f, -0.8f, 0.39f, -0.9f, 0.72f)
                    pathBuilder.h(-1.01f, -0.42f)
                    pathBuilder.d(0.01f, -0.02f, 0.18f, -0.76f, 1.0f, -1.15f)
                    pathBuilder.d(0.69f, -0.33f, 1.48f, -0.2f, 1.95f, 0.03f)
                    pathBuilder.d(0.86f, 0.44f, 0.91f, 1.24f, 0.91f, 1.48f)
                    pathBuilder.d(0.0f, 0.64f, -0.31f, 1.26f, -0.92f, 1.86f)
                    pathBuilder.d(-0.25f, 0.25f, -0.72f, 0.71f, -1.4f, 1.39f)
                    pathBuilder.h(0.03f, 0.05f)
                    pathBuilder.f(2.37f)
                    pathBuilder.l(15.0f)
                    pathBuilder.b()
                    pathBuilder.i(18.75f, 14.15f)
                    pathBuilder.c(18.67f, 14.28f, 18.19f, 15.0f, 16.99f, 15.0f)
                    pathBuilder.d(-0.04f, 0.0f, -1.6f, 0.08f, -2.05f, -1.51f)
                    pathBuilder.h(1.03f, -0.41f)
                    pathBuilder.d(0.03f, 0.1f, 0.19f, 0.86f, 1.02f, 0.86f)
                    pathBuilder.d(0.41f, 0.0f, 0.89f, -0.28f, 0.89f, -0.77f)
                    pathBuilder.d(0.0f, -0.55f, -0.48f, -0.79f, -1.04f, -0.79f)
                    pathBuilder.f(-0.5f)
                    pathBuilder.m(-1.0f)
                    pathBuilder.f(0.46f)
                    pathBuilder.d(0.33f, 0.0f, 0.88f, -0.14f, 0.88f, -0.72f)
                    pathBuilder.d(0.0f, -0.39f, -0.31f, -0.65f, -0.75f, -0.65f)
                    pathBuilder.d(-0.5f, 0.0f, -0.74f, 0.32f, -0.85f, 0.64f)
                    pathBuilder.h(-0.99f, -0.41f)
                    pathBuilder.c(15.2f, 9.9f, 15.68f, 9.0f, 16.94f, 9.0f)
                    pathBuilder.d(1.09f, 0.0f, 1.54f, 0.64f, 1.62f, 0.75f)
                    pathBuilder.d(0.33f, 0.5f, 0.28f, 1.16f, 0.02f, 1.57f)
                    pathBuilder.d(-0.15f, 0.22f, -0.32f, 0.38f, -0.52f, 0.48f)
                    pathBuilder.m(0.07f)
                    pathBuilder.d(0.28f, 0.11f, 0.51f, 0.28f, 0.68f, 0.52f)
                    pathBuilder.c(19.11f, 12.91f, 19.07f, 13.66f, 18.75f, 14.15f)
                    pathBuilder.b()
                    // The finished path data is attached with a fill made from T0.W_2(T0.w_2.b),
                    // and b() then builds the vector that is stored in the shared field and used
                    // for this row.
                    Z0.e_2.a(imageVectorBuilder, pathBuilder.a, 0, solidColor)
                    val imageVector = imageVectorBuilder.b()
                    u0.d_2.g = imageVector
                    pinIcon = imageVector
                }
                // A missing "code" key yields null and so no error text; a present value that is
                // not a List throws ClassCastException here.
                val codeErrors = (uiState.value as AuthUiState).fieldErrors["code"] as List<*>?
                LabeledRow(
                    codeVal, onCodeChange, "Reset code", null, "123456", pinIcon, 8, 0, false, false,
                    if (codeErrors != null) s8.m_2.u0(codeErrors) as String? else null,
                    innerComposer, 1597872, 0, 904
                )
                // Same 14f gap as above the code row.
                g0.e_2.b(innerComposer, androidx.compose.foundation.layout.d_2.h(modifierCompanion, fieldSpacing))
                val passField = passwordState
                val passVal = passField.value as String
                innerComposer.b0(-1206465071)
                var passSetter = innerComposer.Q()
                if (passSetter === emptyMarker) {
                    passSetter = StateSetterLambda(passField, 21)
                    innerComposer.l0(passSetter)
                }
                val onPassChange = passSetter as F8.c_2
                innerComposer.r(false)
                // Unlike the pin icon, the password icon comes from u.O_2.l() on every pass and is
                // not cached here.
                val passIcon = u.O_2.l()
                // Looks up the "password" key with the same null and cast rules as the code row.
                val passErrors = (uiState.value as AuthUiState).fieldErrors["password"] as List<*>?
                LabeledRow(
                    passVal, onPassChange, "New password", null, "At least 8 characters", passIcon, 7, 7, true, false,
                    if (passErrors != null) s8.m_2.u0(passErrors) as String? else null,
                    innerComposer, 114844080, 0, 520
                )
                g0.e_2.b(innerComposer, androidx.compose.foundation.layout.d_2.h(modifierCompanion, 12f))
                // The meter reads passwordState.value again rather than reusing passVal.
                PasswordStrengthMeter(passField.value as String, innerComposer, 0)
                // Pairs with the f0 at the start of this branch.
                innerComposer.r(true)
            }
            else -> {
                val innerComposer2 = p2 as A0.v_2
                val otherParams = (p3 as Number).toInt()
                // Example: p3 = 16 gives 16 and 0x11 = 16, so the body is skipped when
                // composer.G() is true; p3 = 17 gives 17, which never equals 16, so the column is
                // always built.
                if ((otherParams and 0x11) == 16 && innerComposer2.G()) {
                    innerComposer2.V()
                } else {
                    // This modifier chain is the only input to the column that differs from
                    // variant 0, which passes the bare companion.
                    val mod = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.m(modifierCompanion, 20f, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        28f,
                        7
                    )
                    val columnMeasurePolicy = g0.w_2.a(g0.l_2.c, M0.b_2.c0, innerComposer2, 0)
                    val compositeKeyHash = innerComposer2.P
                    val compositionLocalContext = innerComposer2.n()
                    val modifier = M0.a_2.d(innerComposer2, mod)
                    val factory = l1.j_2.b
                    // hasApplier is computed once and checked again for every host row, since
                    // composer.a is not read again inside the loop.
                    val hasApplier = innerComposer2.a is A0.e_2
                    if (!hasApplier) {
                        A0.d_2.M()
                        throw NullPointerException()
                    }
                    innerComposer2.f0()
                    if (innerComposer2.O) {
                        innerComposer2.m(factory)
                    } else {
                        innerComposer2.o0()
                    }
                    A0.d_2.a0(innerComposer2, l1.j_2.f, columnMeasurePolicy)
                    A0.d_2.a0(innerComposer2, l1.j_2.e, compositionLocalContext)
                    val updateLambda = l1.j_2.g
                    if (innerComposer2.O || innerComposer2.Q() != compositeKeyHash) {
                        V8.o_2.u(compositeKeyHash, innerComposer2, compositeKeyHash, updateLambda)
                    }
                    A0.d_2.a0(innerComposer2, l1.j_2.d, modifier)
                    // The title style is the h property of the w0.V3_2 read through
                    // composer.l(w0.W3_2.a); the host names below use its j property.
                    w0.O3_2.b(
                        "Who are you supporting?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (innerComposer2.l(w0.W3_2.a) as w0.V3_2).h, innerComposer2, 6, 0, 65534
                    )
                    // One 12f value serves both the gap under the title and the gap between avatar
                    // and name.
                    val spacing = 12f
                    g0.e_2.b(innerComposer2, androidx.compose.foundation.layout.d_2.h(modifierCompanion, spacing))
                    // Pairs with the r(false) after the loop and so wraps all host rows.
                    innerComposer2.b0(1820074875)
                    // When match is null, both array entries below are null; each of the two casts
                    // here throws ClassCastException for a state that is not an EvriToUiState.
                    val parsedMap = (uiState.value as EvriToUiState).match
                    val safeParsed = parsedMap?.hostA
                    val safeParsed2 = (uiState.value as EvriToUiState).match
                    // One clickable row per host that is present
                    val validHosts = s8.k.u0(arrayOf(safeParsed, safeParsed2?.hostB)) as ArrayList<SimpleUserDto>
                    for (hostDto in validHosts) {
                        val backCard = H8.a_2.z(
                            androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f),
                            n0.e_2.a(16)
                        )
                        innerComposer2.b0(-1182848884)
                        // A true result from composer.g(hostDto) or the A0.n_2.a marker makes a
                        // new CylaRaActionThunk over this host, codeState and passwordState;
                        // otherwise whatever Q() returned is cast to F8.a_2.
                        val saver = innerComposer2.g(hostDto)
                        var currentMutable = innerComposer2.Q()
                        if (saver || currentMutable === emptyMarker) {
                            currentMutable = CylaRaActionThunk(hostDto, codeState, passwordState, 14)
                            innerComposer2.l0(currentMutable)
                        }
                        val actionFlag = currentMutable as F8.a_2
                        innerComposer2.r(false)
                        // The action goes into androidx.compose.foundation.a_2.f with backCard,
                        // and a_2.k then adds 10f around the result.
                        val passwordModProp = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.f(backCard, false, null, actionFlag, 7),
                            10f
                        )
                        val centerVertically = M0.b_2.a0
                        // The row uses g0.o0_2.b with 48 where the column used g0.w_2.a with 0,
                        // and its setup mirrors the column's with its own key hash.
                        val rowMeasurePolicy = g0.o0_2.b(g0.l_2.a, centerVertically, innerComposer2, 48)
                        val rowKeyHash = innerComposer2.P
                        val iconCompLocal = innerComposer2.n()
                        val iconMod = M0.a_2.d(innerComposer2, passwordModProp)
                        val addItemFactory = l1.j_2.b
                        // Re-checks the flag taken before the loop, with the same throw.
                        if (!hasApplier) {
                            A0.d_2.M()
                            throw NullPointerException()
                        }
                        innerComposer2.f0()
                        if (innerComposer2.O) {
                            innerComposer2.m(addItemFactory)
                        } else {
                            innerComposer2.o0()
                        }
                        A0.d_2.a0(innerComposer2, l1.j_2.f, rowMeasurePolicy)
                        A0.d_2.a0(innerComposer2, l1.j_2.e, iconCompLocal)
                        val lambdaUpd2 = l1.j_2.g
                        if (innerComposer2.O || innerComposer2.Q() != rowKeyHash) {
                            V8.o_2.u(rowKeyHash, innerComposer2, rowKeyHash, lambdaUpd2)
                        }
                        A0.d_2.a0(innerComposer2, l1.j_2.d, iconMod)
                        // The avatar size 42 and vipFrame both come from the same SimpleUserDto
                        // that this row's action captured.
                        LoadingIndicator.avatar(
                            hostDto.avatar, 42, null, false, false, hostDto.vipFrame, null, innerComposer2, 48, 92
                        )
                        // d_2.r is used here, whereas the gaps between stacked items use d_2.h.
                        g0.e_2.b(innerComposer2, androidx.compose.foundation.layout.d_2.r(modifierCompanion, spacing))
                        w0.O3_2.b(
                            hostDto.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, (innerComposer2.l(w0.W3_2.a) as w0.V3_2).j, innerComposer2, 0, 0, 65534
                        )
                        // Pairs with this row's f0, once per pass of the loop.
                        innerComposer2.r(true)
                    }
                    // Closes the group begun before the host list; the r(true) that follows pairs
                    // with the column's f0.
                    innerComposer2.r(false)
                    innerComposer2.r(true)
                }
            }
        }
        // Both branches return r8.B_2.a, also when the body was skipped.
        return z2
    }

    /**
     * Sets variant 0; the first two parameters are swapped compared with the variant 1
     * constructor, and GlassCardContent passes codeState, matchState and passwordState in this
     * order.
     */
    constructor(codeState: A0.m0_2, uiState: l1_2, passwordState: A0.m0_2) {
        variant = 0
        this.codeState = codeState
        this.uiState = uiState
        this.passwordState = passwordState
    }
}
