/*
 * Holds two values, a flags integer and a case number, and when invoked sends them to one target
 * function chosen by caseId. For every case except 10, the first argument is cast to A0.v_2 and
 * passed on as composerImpl, together with data, arg and a flags value derived from changed. Case
 * 10 instead takes the first argument as reason text and starts a ReasonSubmission for the
 * ChatViewModel2 held in data, using changed as its id. It then clears the A0.m0_2 held in arg.
 * The second argument of invoke is never read, and the four fields are fixed at construction, so
 * each call on one instance repeats the same dispatch with the same inputs.
 */
package app.live.ui

import android.net.Uri
import app.chat.ChatViewModel2
import app.chat.ReasonSubmission
import app.live.home.HomeComposables
import app.live.host.HostComposables
import app.live.icons.IconComposables
import app.live.items.ItemActions
import app.live.items.ItemState
import app.live.media.MediaComposables
import app.live.model.HomeItem
import app.live.panel.PanelComposables
import app.live.sections.SectionComposables
import app.live.settings.SettingsState
import app.live.stats.StatsComposables
import app.live.support.SupportComposables
import app.live.users.UserComposables
import com.evmeto.live.data.remote.dto.AgencyLevelSummaryDto
import com.evmeto.live.data.remote.dto.HostTiersDto
import com.evmeto.live.data.remote.dto.InvitedAgencyDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.SupportTicketDto
import com.evmeto.live.data.remote.dto.UserDto

/**
 * Re-invokes a composable selected by [caseId] with the stored arguments, or, for case 10,
 * submits a reason for the stored id.
 */
class ComposeActionLambda(
    @JvmField val data: Any?,
    @JvmField val arg: Any?,
    @JvmField val changed: Int,
    @JvmField val caseId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Only reorders the four values into the primary constructor; nothing is converted or checked,
     * so a mismatched type surfaces only later as a cast failure in invoke.
     */
    constructor(changed: Int, caseId: Int, data: Any?, arg: String?) : this(data, arg, changed, caseId)

    /**
     * Fixes caseId at 10, so invoke always takes the reason branch; here changed carries the id
     * handed to ReasonSubmission rather than flags.
     */
    constructor(data: ChatViewModel2?, changed: Int, arg: A0.m0_2?) : this(data, arg, changed, 10)

    /**
     * Any caseId outside 0 to 15, negatives included, falls to the else branch.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (caseId) {
            0 -> {
                // changed or 1 forces the lowest bit on before A0.d_2.e0 transforms it: changed 6
                // becomes 7, changed 7 stays 7. Every branch except 10 repeats this same
                // derivation.
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                // The casts use nullable types, so nulls pass through, but a non-null value of the
                // wrong type throws ClassCastException at this call.
                IconComposables.iconLabel(data as Z0.f_2?, arg as String?, composerImpl, nextChanged)
            }

            1 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                android.support.v4.media.session.b_2.k(data as List<*>?, arg as F8.f_2?, composerImpl, nextChanged)
            }

            2 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                android.support.v4.media.session.b_2.r(
                    data as InvitedAgencyDto?,
                    arg as (() -> Unit)?,
                    composerImpl,
                    nextChanged,
                )
            }

            3 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                android.support.v4.media.session.b_2.j(
                    data as Double?,
                    arg as AgencyLevelSummaryDto?,
                    composerImpl,
                    nextChanged,
                )
            }

            4 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                UserComposables.userRow(data as SimpleUserDto?, arg as (() -> Unit)?, composerImpl, nextChanged)
            }

            5 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                UserComposables.itemPanel(data as ItemState?, arg as ItemActions?, composerImpl, nextChanged)
            }

            6 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                PanelComposables.iconList(data as Z0.f_2?, arg as List<*>?, composerImpl, nextChanged)
            }

            7 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                SectionComposables.sectionTitle(data as g0.u_2?, arg as String?, composerImpl, nextChanged)
            }

            8 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                android.support.v4.media.session.b_2.n(
                    data as SettingsState?,
                    arg as Function1<*, *>?,
                    composerImpl,
                    nextChanged,
                )
            }

            9 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                HomeComposables.homeSection(data as HomeItem?, arg as Function1<*, *>?, composerImpl, nextChanged)
            }

            10 -> {
                // These are non-null casts, so a null first argument or a null data throws before
                // anything is submitted.
                val reason = first as String
                val viewModel = data as ChatViewModel2
                // changed is passed unmodified here, without the or 1 used elsewhere, because it
                // serves as the identifier for ReasonSubmission rather than as flags.
                Q8.H_2.y(
                    androidx.lifecycle.S_2.l(viewModel),
                    null,
                    null,
                    ReasonSubmission(viewModel, changed, reason, null),
                    3,
                )
                (arg as A0.m0_2).setValue(null)
            }

            11 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                // Unlike most branches, arg is passed first and data second; data must hold an Int
                // or null.
                StatsComposables.statRow(arg as String?, data as Int?, composerImpl, nextChanged)
            }

            12 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                HostComposables.hostProfile(data as UserDto?, arg as (() -> Unit)?, composerImpl, nextChanged)
            }

            13 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                HostComposables.hostTiers(data as HostTiersDto?, arg as Function1<*, *>?, composerImpl, nextChanged)
            }

            14 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                // Uses the same swapped order as case 11, with both values typed String?, so
                // exchanging data and arg at construction silently exchanges the two texts.
                HostComposables.infoRow(arg as String?, data as String?, composerImpl, nextChanged)
            }

            15 -> {
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                SupportComposables.ticketItem(
                    data as SupportTicketDto?,
                    arg as (() -> Unit)?,
                    composerImpl,
                    nextChanged,
                )
            }

            else -> {
                // Reached for 16 and for every other unlisted caseId, so a mistaken caseId reaches
                // this call instead of failing; data must be a Uri or null.
                val composerImpl = first as A0.v_2?
                val nextChanged = A0.d_2.e0(changed or 1)
                MediaComposables.imagePreview(data as Uri?, arg as (() -> Unit)?, composerImpl, nextChanged)
            }
        }
    }
}
