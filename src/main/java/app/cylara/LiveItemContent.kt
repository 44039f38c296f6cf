/*
 * Renders one of eight live-room layouts from an untyped item, with the layout chosen by kind when
 * the instance is built. Because the class is a Function2 taking the composer and a changed-flags
 * Int, an instance can be passed wherever such a two-argument content function is expected. Kind 0
 * wraps another content function, and kinds 1 to 6 read a seat, a prompt, a gift, a labeled
 * option, a PK event or a store category; every other kind reads a support ticket. Each branch
 * casts item to the type it expects, so kind and item type must agree. Every f0 call is matched by
 * one later r(true) and every b0 call by one r(false), and edits to a branch must keep these pairs
 * matched.
 */
package app.cylara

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

import w0.O3_2
import w0.V3_2
import w0.W3_2

/** Composable content for several live-room items; [kind] selects which one [item] is drawn as. */
class LiveItemContent(val item: Any?, val kind: Int) :
    Function2<A0.v_2, Int, Unit> {
    /**
     * The suppression covers the generic casts of item and of the remembered callback; for
     * function types, only the raw Function interface is checked at runtime, never the parameter
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: A0.v_2, changed: Int) {
        // kind is fixed per instance, so every call of one instance takes the same branch; any
        // kind outside 0 to 6, for example 7 or -1, falls to the support-ticket branch.
        when (kind) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = M0.n_2.a
                    // The outer node's policy is built from g0.l_2.c and M0.b_2.c0, the same pair
                    // that kind 5 and the ticket branch pass with flag 0.
                    val columnPolicy = g0.w_2.a(g0.l_2.c, M0.b_2.c0, composer, 0)
                    val compoundHash = composer.P
                    // compoundHash and localMap are read here and written to the new node below
                    // through the l1.j_2 setter references.
                    val localMap = composer.n()
                    val columnModifier = M0.a_2.d(composer, androidx.compose.foundation.layout.d_2.c)
                    val nodeConstructor = l1.j_2.b
                    // hasValidApplier is computed once and reused for the boxPolicy node, so
                    // A0.d_2.M() is reached before both nodes whenever composer.a is not an
                    // A0.e_2.
                    val hasValidApplier = composer.a is A0.e_2
                    if (!hasValidApplier) A0.d_2.M()
                    // Everything from here to the second r(true) at the end of this branch belongs
                    // to the outer node, and the boxPolicy node is started and finished in
                    // between.
                    composer.f0()
                    if (composer.O) composer.m(nodeConstructor)
                    else composer.o0()
                    val setMeasurePolicy = l1.j_2.f
                    // Each node in this class receives its setters in the same order: measure
                    // policy, local map, compound hash, then modifier.
                    A0.d_2.a0(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = l1.j_2.e
                    A0.d_2.a0(composer, setLocalMap, localMap)
                    val setCompoundHash = l1.j_2.g
                    // The compound hash setter is skipped when composer.O is false and Q() already
                    // equals compoundHash, so it runs only on insertion or when the stored value
                    // differs.
                    if (composer.O || composer.Q() != compoundHash)
                        V8.o_2.u(compoundHash, composer, compoundHash, setCompoundHash)
                    val setModifier = l1.j_2.d
                    A0.d_2.a0(composer, setModifier, columnModifier)
                    // The handle chain starts from the base modifier with 8f in the second slot
                    // and mask 13, then adds a HorizontalAlignElement using M0.b_2.d0, the value
                    // kind 3 stores as centerHorizontally, then 36f and 4f.
                    val handleModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0f, 8f, 0f, 0f, 13)
                    val handleAlignment = M0.b_2.d0
                    // The handle is emitted before the weighted node, so it is the outer node's
                    // first child. Its color is field A of the w0.V_2 read through w0.X_2.a,
                    // passed to T0.w_2.c with 0.4f.
                    g0.q_2.a(
                        androidx.compose.foundation.a_2.b(
                            H8.a_2.z(
                                androidx.compose.foundation.layout.d_2.o(
                                    handleModifier.k(HorizontalAlignElement(handleAlignment)),
                                    36f,
                                    4f
                                ),
                                n0.e_2.a
                            ),
                            T0.w_2.c((composer.l(w0.X_2.a) as w0.V_2).A, 0.4f),
                            T0.O_2.a
                        ),
                        composer,
                        0
                    )
                    // A weight must be greater than zero; with the constant 1.0 used here the
                    // check passes, and the message that would embed the value is never built.
                    if (!(1.0f > 0.0f)) {
                        throw IllegalArgumentException(
                            ("invalid weight ${1.0f}; must be greater than zero").toString()
                        )
                    }
                    // The weight element gets 1.0 passed through E.p_2.w with Float.MAX_VALUE,
                    // plus a true flag, and d_2.f attaches it with 1.0 again.
                    val weightedModifier = androidx.compose.foundation.layout.d_2.f(
                        LayoutWeightElement(E.p_2.w(1.0f, Float.MAX_VALUE), true),
                        1.0f
                    )
                    // The boxPolicy node repeats the outer node's start, setter and hash-compare
                    // steps with its own policy, hash, local map and modifier, and it reuses the
                    // setter references fetched above.
                    val boxPolicy = g0.q_2.e(M0.b_2.a, false)
                    val boxHash = composer.P
                    val boxLocalMap = composer.n()
                    val boxModifier = M0.a_2.d(composer, weightedModifier)
                    if (!hasValidApplier) A0.d_2.M()
                    composer.f0()
                    if (composer.O) composer.m(nodeConstructor)
                    else composer.o0()
                    A0.d_2.a0(composer, setMeasurePolicy, boxPolicy)
                    A0.d_2.a0(composer, setLocalMap, boxLocalMap)
                    if (composer.O || composer.Q() != boxHash)
                        V8.o_2.u(boxHash, composer, boxHash, setCompoundHash)
                    A0.d_2.a0(composer, setModifier, boxModifier)
                    (item as Function2<A0.v_2, Int, Unit>).invoke(composer, 0)
                    // item has just run inside the boxPolicy node with changed 0. The cast checks
                    // only Function2 at runtime, so an item of the wrong parameter types fails
                    // inside that call rather than at the cast. These two r(true) calls pair with
                    // the f0 of the boxPolicy node and then with that of the outer node.
                    composer.r(true)
                    composer.r(true)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // A null item or one of another type makes this cast throw; only the ticket
                    // branch accepts null.
                    val seatDto = item as SeatDto
                    // The user's name is used when both user and name are non-null and the name
                    // has a non-whitespace character. Otherwise the label is "Seat " plus the
                    // number, so seat 3 with no user, or with a name of "  ", shows "Seat 3".
                    val parts = seatDto.user?.name?.takeIf { name -> name.isNotBlank() }
                        ?: ("Seat " + seatDto.seatNumber)
                    // Only the label is set here; the other arguments repeat the all-default shape
                    // also used by kinds 4 and 6.
                    O3_2.b(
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
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // b0(751952170) and the r(false) after the if bracket the remember step, and
                    // the pair is kept whichever path the if takes.
                    composer.b0(751952170)
                    val prompt = item as PromptState
                    // When promptChanged is true, or Q() still returns A0.n_2.a, a new bound
                    // reference prompt::later is stored with l0; otherwise the stored value is
                    // reused, so the same callback instance is passed for as long as the prompt is
                    // unchanged.
                    val promptChanged = composer.i(prompt)
                    // Remembered reference to the "later" action.
                    var onLater = composer.Q()
                    if (promptChanged || onLater == A0.n_2.a) {
                        val later = prompt::later
                        composer.l0(later)
                        onLater = later
                    }
                    composer.r(false)
                    // The value cast here is either the one read by Q() or the bound reference to
                    // later stored just above; only the callback and
                    // PromptComposables.laterButtonContent differ from the defaults.
                    w0.R0_2.j(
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
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = M0.n_2.a
                    // The content node's modifier passes d_2.c and 10f to a_2.k; its policy uses
                    // g0.l_2.e with the centerHorizontally value and flag 54, unlike the flag 0
                    // used elsewhere.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.d_2.c,
                        10f
                    )
                    val centerHorizontally = M0.b_2.d0
                    val columnPolicy = g0.w_2.a(g0.l_2.e, centerHorizontally, composer, 54)
                    val compoundHash = composer.P
                    val localMap = composer.n()
                    val columnModifier = M0.a_2.d(composer, paddedModifier)
                    val nodeConstructor = l1.j_2.b
                    if (composer.a !is A0.e_2) A0.d_2.M()
                    composer.f0()
                    if (composer.O) composer.m(nodeConstructor)
                    else composer.o0()
                    A0.d_2.a0(composer, l1.j_2.f, columnPolicy)
                    A0.d_2.a0(composer, l1.j_2.e, localMap)
                    val setCompoundHash = l1.j_2.g
                    if (composer.O || composer.Q() != compoundHash)
                        V8.o_2.u(compoundHash, composer, compoundHash, setCompoundHash)
                    A0.d_2.a0(composer, l1.j_2.d, columnModifier)
                    // giftDto.image and giftDto.name go first to u3.o_2.b with 58f and j1.k.b; the
                    // name is passed again as the first text.
                    val giftDto = item as GiftDto
                    u3.o_2.b(
                        giftDto.image,
                        giftDto.name,
                        androidx.compose.foundation.layout.d_2.n(modifier, 58f),
                        j1.k.b,
                        null,
                        composer,
                        1573248,
                        4024
                    )
                    g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, 8f))
                    val typography = W3_2.a
                    // For the name, the F1.i_2(3), 2, false, 1 arguments and typography field n
                    // depart from the all-default seat label; the ticket subject uses the same 2,
                    // false, 1 values.
                    O3_2.b(
                        giftDto.name,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        F1.i_2(3),
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (composer.l(typography) as V3_2).n,
                        composer,
                        0,
                        3120,
                        54782
                    )
                    g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, 2f))
                    // The cost line appends " coins" to the number, so a coinCost of 50 shows "50
                    // coins" in CoinTextColor with typography field o.
                    O3_2.b(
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
                        (composer.l(typography) as V3_2).o,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // This single r(true) pairs with the one f0 of this branch.
                    composer.r(true)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // item must be a non-null LabeledOption; a null or other value throws at the
                    // cast instead of showing an empty label.
                    O3_2.b(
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
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = M0.n_2.a
                    val verticalArrangement = g0.l_2.c
                    val startAlignment = M0.b_2.c0
                    // verticalArrangement and startAlignment are kept in locals so that the inner
                    // node built below gets the same policy inputs.
                    val outerPolicy = g0.w_2.a(verticalArrangement, startAlignment, composer, 0)
                    val outerHash = composer.P
                    val outerLocalMap = composer.n()
                    val outerModifier = M0.a_2.d(composer, modifier)
                    val nodeConstructor = l1.j_2.b
                    val hasValidApplier = composer.a is A0.e_2
                    if (!hasValidApplier) A0.d_2.M()
                    composer.f0()
                    if (composer.O) composer.m(nodeConstructor)
                    else composer.o0()
                    val setMeasurePolicy = l1.j_2.f
                    A0.d_2.a0(composer, setMeasurePolicy, outerPolicy)
                    val setLocalMap = l1.j_2.e
                    A0.d_2.a0(composer, setLocalMap, outerLocalMap)
                    val setCompoundHash = l1.j_2.g
                    if (composer.O || composer.Q() != outerHash)
                        V8.o_2.u(outerHash, composer, outerHash, setCompoundHash)
                    val setModifier = l1.j_2.d
                    A0.d_2.a0(composer, setModifier, outerModifier)
                    // A null or other item throws at this cast.
                    val pkEventDto = item as PkEventDto
                    val banner = pkEventDto.banner
                    // b0(-1830512392) and the r(false) after the if are paired whether or not
                    // there is a banner. With a null banner nothing is emitted here, and the inner
                    // node follows directly.
                    composer.b0(-1830512392)
                    if (banner != null) {
                        // The banner uses d_2.f with 1.0f, then 120f through d_2.h, and j1.k.a
                        // where the gift branch passes j1.k.b; the event name is passed alongside
                        // it.
                        u3.o_2.b(
                            banner,
                            pkEventDto.name,
                            androidx.compose.foundation.layout.d_2.h(
                                androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                                120f
                            ),
                            j1.k.a,
                            null,
                            composer,
                            1573248,
                            4024
                        )
                    }
                    composer.r(false)
                    // The inner node reuses the outer node's setter references and
                    // hasValidApplier, and it differs only in the 14f passed to a_2.k.
                    val innerPadding = androidx.compose.foundation.layout.a_2.k(modifier, 14f)
                    val innerPolicy = g0.w_2.a(verticalArrangement, startAlignment, composer, 0)
                    val innerHash = composer.P
                    val innerLocalMap = composer.n()
                    val innerModifier = M0.a_2.d(composer, innerPadding)
                    if (!hasValidApplier) A0.d_2.M()
                    composer.f0()
                    if (composer.O) composer.m(nodeConstructor)
                    else composer.o0()
                    A0.d_2.a0(composer, setMeasurePolicy, innerPolicy)
                    A0.d_2.a0(composer, setLocalMap, innerLocalMap)
                    if (composer.O || composer.Q() != innerHash)
                        V8.o_2.u(innerHash, composer, innerHash, setCompoundHash)
                    A0.d_2.a0(composer, setModifier, innerModifier)
                    val typography = W3_2.a
                    O3_2.b(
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
                        (composer.l(typography) as V3_2).i,
                        composer,
                        0,
                        0,
                        65534
                    )
                    val description = pkEventDto.description
                    // When description is null, both the 4f call and the description text are
                    // skipped, so the name is followed directly by the 6f call and the schedule.
                    composer.b0(-573339575)
                    if (description != null) {
                        g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, 4f))
                        // The description takes typography field l and color field s of the w0.V_2
                        // read through w0.X_2.a.
                        val bodyStyle = (composer.l(typography) as V3_2).l
                        O3_2.b(
                            description,
                            null,
                            (composer.l(w0.X_2.a) as w0.V_2).s,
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
                    composer.r(false)
                    g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, 6f))
                    // startsAt and endsAt each go through formatTimestamp and are joined by a
                    // space, a right arrow (U+2192) and a space, so formatted values A and B give
                    // "A → B".
                    val schedule =
                        "${formatTimestamp(pkEventDto.startsAt)} \u2192 ${formatTimestamp(pkEventDto.endsAt)}"
                    O3_2.b(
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
                        (composer.l(typography) as V3_2).o,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // The first r(true) pairs with the inner node's f0 and the second with the
                    // outer node's.
                    composer.r(true)
                    composer.r(true)
                }
            }
            6 -> {
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // As with kind 4, a null or non-StoreCategoryDto item throws at this cast.
                    O3_2.b(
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
                if ((changed and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = M0.n_2.a
                    val columnPolicy = g0.w_2.a(g0.l_2.c, M0.b_2.c0, composer, 0)
                    val compoundHash = composer.P
                    val localMap = composer.n()
                    val columnModifier = M0.a_2.d(composer, modifier)
                    val nodeConstructor = l1.j_2.b
                    val hasValidApplier = composer.a is A0.e_2
                    if (!hasValidApplier) A0.d_2.M()
                    composer.f0()
                    if (composer.O) composer.m(nodeConstructor)
                    else composer.o0()
                    A0.d_2.a0(composer, l1.j_2.f, columnPolicy)
                    A0.d_2.a0(composer, l1.j_2.e, localMap)
                    val setCompoundHash = l1.j_2.g
                    if (composer.O || composer.Q() != compoundHash)
                        V8.o_2.u(compoundHash, composer, compoundHash, setCompoundHash)
                    A0.d_2.a0(composer, l1.j_2.d, columnModifier)
                    // This is the only cast to a nullable type in the class, so a null item is
                    // accepted here. A null ticket, a null subject or a blank subject all make the
                    // title "Ticket".
                    val supportTicketDto = item as SupportTicketDto?
                    O3_2.b(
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
                    // ticketNumber is kept only when the ticket exists and its number is non-null
                    // and not blank. For example, a null ticket or a number of "   " leaves it
                    // null, and then only the b0/r(false) pair runs below.
                    var ticketNumber: String? = null
                    if (supportTicketDto != null) {
                        val number = supportTicketDto.ticketNumber
                        if (number != null && !number.isBlank()) {
                            ticketNumber = number
                        }
                    }
                    composer.b0(-1033899557)
                    if (ticketNumber != null) {
                        O3_2.b(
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
                            (composer.l(W3_2.a) as V3_2).o,
                            composer,
                            0,
                            0,
                            65534
                        )
                    }
                    composer.r(false)
                    // r(false) closes the b0 pair for the optional number, and the single r(true)
                    // pairs with this branch's one f0.
                    composer.r(true)
                }
            }
        }
    }
}
