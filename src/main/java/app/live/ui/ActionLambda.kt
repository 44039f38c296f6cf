/*
 * Packs many small screen callbacks into one class: an integer kind picks a branch in invoke,
 * which casts the two captured values to the types that branch expects. Depending on the branch,
 * it then forwards a value to a callback, updates a state holder, launches a coroutine on a view
 * model's scope, or opens a dialog or activity. Only kinds 26 and 27 return something other than
 * Unit; they build and return a serial descriptor. The two secondary constructors fix the kind for
 * a leaderboard tap and an object descriptor. The kind must match the stored values, since every
 * branch casts without checking.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.live.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.cylara.CylaRaUiState
import app.cylara.CylaRaViewModel
import app.cylara.shareRoomInvite
import app.auth.DateSetListener
import app.auth.setStep
import app.beauty.BeautySettings
import app.beauty.RtcState
import app.chat.ChatViewModel2
import app.chat.SendMessage
import app.datastore.AppearanceSettings
import app.datastore.SetModeCoroutine
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.LegalKind
import app.deleteaccount.LegalViewModel
import app.deleteaccount.LoadLegalPageContinuation
import app.deleteaccount.LogoutAction
import app.deleteaccount.LogoutCoroutine
import app.deleteaccount.LogoutViewModel
import app.earnings.ui.HostWithdrawViewModel
import app.earnings.ui.RemoveSavedDetailsCoroutine
import app.leaderboard.LeaderboardBoard
import app.leaderboard.LeaderboardPeriod
import leaderboard.LeaderboardViewModel
import app.live.room.LiveRoomViewModel
import app.evrito.PkMatchmakingUiState
import app.evrito.PkMatchmakingViewModel
import app.remote.api.HomeTab
import app.serialization.BuilderLambda
import app.datastore.ThemeMode
import com.evmeto.live.data.remote.dto.AppUpdateDto
import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.BannerDto
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto
import com.evmeto.live.data.remote.dto.SocialLink
import com.evmeto.live.data.remote.dto.WithdrawalMethod
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.Calendar

/**
 * Zero-argument callbacks shared by several screens. [kind] selects the action; [receiver] and
 * [payload] hold the values it captured.
 */
class ActionLambda(
    val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : () -> Any {

    /**
     * Dispatches on kind; the branches share no state beyond receiver and payload, so each call is
     * independent and may be repeated.
     */
    override fun invoke(): Any {
        when (kind) {
            // Maps a banner to a navigation target before passing it on. For example, actionType
            // "live_room" with actionValue "42" gives LiveRoomId(42), while a non-numeric or null
            // value, or an unknown type, gives NoAction.
            0 -> (receiver as (Any?) -> Unit).invoke(
                (payload as BannerDto).run {
                    when (actionType) {
                        "gift_store" -> GiftStoreAction
                        "vip_page" -> VipPageAction
                        "live_room" -> actionValue?.toIntOrNull()?.let { LiveRoomId(it) } ?: NoAction
                        "user_profile" -> actionValue?.toIntOrNull()?.let { UserProfileId(it) } ?: NoAction
                        "external_url" -> actionValue?.let { ExternalUrl(it) } ?: NoAction
                        else -> NoAction
                    }
                },
            )
            1 -> (receiver as (Any?) -> Unit).invoke(payload as PageItem)
            2 -> (receiver as (Any?) -> Unit).invoke((payload as Heart).id)
            3 -> (receiver as (Any?) -> Unit).invoke((payload as SocialLink).url)
            4 -> {
                (payload as MutableState<Boolean>).value = false
                (receiver as NavController).navigate("host_apply")
            }
            // The payload callback runs only when the receiver text has non-whitespace content, so
            // "" and "  " both do nothing.
            5 -> if (!(receiver as String).isBlank()) (payload as () -> Any?).invoke()
            6 -> {
                val roomState = payload as State<CylaRaUiState>
                shareRoomInvite(
                    receiver as Context,
                    roomState.value.room?.title,
                    roomState.value.room?.roomKey,
                )
            }
            // Nothing is sent when no host profile resolves; otherwise the host is peeked with
            // hostOnMic set to true.
            7 -> (receiver as State<CylaRaUiState>).value.resolveHostProfile()?.let {
                (payload as CylaRaViewModel).applyRtcEvent(
                    PeekUser(it.id, it.name, it.avatar, it.vipFrame, hostOnMic = true),
                )
            }
            8 -> {
                val stepState = payload as IntState
                // On step 2 this moves back to step 1; on any other step it runs the receiver
                // callback instead.
                if (stepState.value == 2) setStep(1, stepState)
                else (receiver as () -> Any?).invoke()
            }
            9 -> {
                // The picker opens on the same day eighteen years before now, and maxDate stops
                // any later date from being chosen; the chosen date goes to the string state
                // through DateSetListener.
                val cal = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
                DatePickerDialog(
                    receiver as Context,
                    DateSetListener(payload as MutableState<String>),
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                ).apply { datePicker.maxDate = cal.timeInMillis }.show()
            }
            10 -> (payload as Context).apply {
                // Opens the update URL only when it is present and not blank; failures are ignored.
                (receiver as AppUpdateDto).updateUrl?.takeIf { !it.isBlank() }?.let { url ->
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
            }
            11 -> {
                (payload as MutableState<Boolean>).value = false
                val vm = receiver as DeleteAccountViewModel
                vm.viewModelScope.launch(block = LogoutAction(vm, null))
            }
            12 -> {
                val vm = receiver as LegalViewModel
                val k = payload as LegalKind
                vm.viewModelScope.launch(block = LoadLegalPageContinuation(vm, k, null))
            }
            13 -> {
                val settings = receiver as AppearanceSettings
                val mode = payload as ThemeMode
                settings.viewModelScope.launch(block = SetModeCoroutine(settings, mode, null))
            }
            14 -> {
                (payload as MutableState<Boolean>).value = false
                val vm = receiver as LogoutViewModel
                vm.viewModelScope.launch(block = LogoutCoroutine(vm, null))
            }
            15 -> (receiver as (Any?) -> Unit).invoke(payload as HomeTab)
            // Stores the selected method's key, not the method itself, in the string state.
            16 -> (payload as MutableState<String>).value = (receiver as WithdrawalMethod).key
            17 -> {
                val wm = payload as WithdrawalMethod
                val vm = receiver as HostWithdrawViewModel
                vm.viewModelScope.launch(block = RemoveSavedDetailsCoroutine(vm, wm.key, null))
            }
            // A leaderboard entry without a user is ignored; otherwise only the user's id is
            // forwarded.
            18 -> (payload as LeaderboardEntryDto).user?.let {
                (receiver as (Any?) -> Unit).invoke(it.id)
            }
            19 -> {
                val vm = receiver as LeaderboardViewModel
                val p = payload as LeaderboardPeriod
                // Clears the old entries and sets loading before reloading, so the previous
                // period's rows are not shown under the new period.
                vm.uiState.update { it.copy(period = p, entries = emptyList(), isLoading = true) }
                vm.loadLeaderboard()
            }
            20 -> {
                val vm = receiver as LeaderboardViewModel
                val b = payload as LeaderboardBoard
                // Same reset as the period change, applied when the board changes.
                vm.uiState.update { it.copy(board = b, entries = emptyList(), isLoading = true) }
                vm.loadLeaderboard()
            }
            21 -> (receiver as (Any?) -> Unit).invoke(
                BeautySettings.DEFAULT.copy(enabled = (payload as BeautySettings).enabled),
            )
            // The mic is set to the opposite of speakerEnabled: true gives setMicEnabled(false).
            22 -> (receiver as LiveRoomViewModel).rtcController
                .setMicEnabled(!(payload as State<RtcState>).value.speakerEnabled)
            23 -> {
                val vm = receiver as LiveRoomViewModel
                // Chat messages are cleared before the payload callback runs.
                vm.state.update { it.copy(chatMessages = emptyList()) }
                (payload as () -> Any?).invoke()
            }
            24 -> (payload as MutableState<String>).apply {
                // Blank input does nothing at all. Non-blank text sets isSending, launches the
                // send with a copy of the text, and then empties the field, so the coroutine keeps
                // the text even after the field is cleared.
                if (!value.isBlank()) {
                    val text = value
                    val vm = receiver as ChatViewModel2
                    if (!text.isBlank()) {
                        vm.uiState.update { it.copy(isSending = true) }
                        vm.viewModelScope.launch(block = SendMessage(vm, text, null))
                    }
                    value = ""
                }
            }
            25 -> (receiver as (Any?) -> Unit).invoke(payload as ConversationDto)
            26 -> {
                val entries = receiver as EnumSerializer<*>
                // Builds an enum descriptor named by the payload, with one element per enum value
                // in declaration order, none optional. The descriptor is returned instead of Unit.
                val d: PluginGeneratedSerialDescriptor = EnumDescriptor(payload as String, entries.values.size)
                entries.values.forEach { d.addElement(it.name, false) }
                return d
            }
            // Returns an object-kind descriptor whose elements are added by BuilderLambda for the
            // given serializer.
            27 -> return buildSerialDescriptor(
                receiver as String,
                StructureKind.OBJECT,
                builder = BuilderLambda(payload as ObjectSerializer<*>, 13),
            )
            // Forwards the dto id. Any kind not listed above, including values past 28, falls to
            // the last branch, which leaves the match whose id is in the current matchmaking
            // state.
            28 -> (receiver as (Any?) -> Unit).invoke((payload as CylaRaDto).id)
            else -> (receiver as PkMatchmakingViewModel)
                .leaveMatch((payload as State<PkMatchmakingUiState>).value.matchId)
        }
        // Every branch that does not return early ends here, so callers get Unit.
        return Unit
    }

    /**
     * Fixes kind 18, the leaderboard entry tap; note the argument order is payload first.
     */
    constructor(payload: LeaderboardEntryDto, receiver: (Any?) -> Unit) : this(18, receiver, payload)

    /**
     * Fixes kind 27 with the serial name "kotlin.Unit" as the receiver.
     */
    constructor(payload: ObjectSerializer<*>) : this(27, "kotlin.Unit", payload)
}
