package app.inject

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebView

import app.agency.AgencyBrowseViewModel
import app.agency.IndexedItemLambda
import app.agency.UploadSelfieCoroutine
import app.agency.WalletRowContent
import app.cylara.SelectorLambda
import app.chat.KeyedItemFunction
import app.earnings.ui.ListKeyLambdaFactory
import app.game.GamePlayUiState
import app.game.GamePlayViewModel
import app.gift.sheet.GiftStoreUiState
import app.gift.sheet.GiftStoreViewModel
import app.live.room.ListElementMapper
import app.live.room.LiveRoomViewModel
import app.live.ui.PeekUser
import app.profile.edit.MediaUsersViewModel
import app.profile.edit.UploadAvatarJob
import app.support.NewTicketUiState
import app.support.SupportTicketViewModel
import app.support.SupportViewModel
import app.support.TicketUiState
import app.theme.ThemeColors

import com.evmeto.live.MainActivity
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.SupportTicketDto

import kotlinx.serialization.descriptors.SerialDescriptor

import wallet.DepositUiState
import wallet.DepositViewModel

// Single-argument callback whose behaviour is selected by kind.
class ActionFunction(val target: Any?, val kind: Int) : F8.c_2<Any?, Any?> {
    /**
     * kind selects the branch; an argument or target of any other type than the branch casts to
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> { val b = argument as Boolean
            val activity = target as MainActivity
            activity.autoEnterPip = b
            // With auto-PiP turned off while already in PiP, the task is finished and removed
            // rather than left in the small window.
            if (!b && activity.isInPipMode()) {
                Log.d("MainActivity", "live room gone while in PiP -- closing task")
                activity.finishAndRemoveTask()
            }
            Unit }
        1 -> { val uri = argument as Uri?
            if (uri != null) {
                val vm = target as AgencyBrowseViewModel
                Q8.H_2.y(androidx.lifecycle.S_2.l(vm), null, null, UploadSelfieCoroutine(vm, uri, null), 3)
            }
            Unit }
        2 -> { val c = argument as Context
            val theme = target as w0.V_2
            // JavaScript stays disabled in this WebView.
            WebView(c).also { w -> w.settings.javaScriptEnabled = false; w.setBackgroundColor(T0.O_2.K(theme.n)) } }
        3 -> { val scope = argument as V0.d_2
            // bw is 62% of d(scope.g()) and bh is 1.35 × bw. For example, with d = 1000 and b =
            // 2000: bw = 620, bh = 837, x = 190, y = 581.5 − 120 = 461.5.
            val bw = S0.f_2.d(scope.g()) * 0.62f; val bh = 1.35f * bw
            // The box is centred, then lifted by 6% of b(scope.g()).
            val tl = F.g_2.i((S0.f_2.d(scope.g()) - bw) / 2f, (S0.f_2.b(scope.g()) - bh) / 2f - S0.f_2.b(scope.g()) * 0.06f)
            scope.w(T0.w_2.c(ThemeColors.accent, 0.85f), tl, K4.f_2.k(bw, bh), 1.0f, target as V0.h_2, null, 3)
            Unit }
        4 -> { val c = target as Context
            val url = argument as String
            // Any failure from parsing or starting the activity, such as no app for the URL, is
            // swallowed.
            runCatching { val uri = Uri.parse(url); c.startActivity(Intent("android.intent.action.VIEW", uri)) }
            Unit }
        // toLong drops the fraction, so 12.9 becomes 12.
        5 -> { val amount = (argument as Float).toLong()
            val g = (target as GamePlayViewModel).state
            // Without a game the bet is left unclamped. The loop rereads the state and rebuilds
            // the copy on every pass until g.g returns true.
            while (true) { val s = g.value as GamePlayUiState; val game = s.game; val next = if (game == null) amount else E.p_2.B(amount, game.minBet, game.maxBet); if (g.g(s, s.copy(bet = next))) break }
            Unit }
        6 -> { val grid = argument as i0.j_2
            val items = (target as GiftStoreUiState).items
            val selector = SelectorLambda(13)
            val size: Int = items.size
            val key = IndexedItemLambda(14, selector, items)
            val contentType = K0.a_2(items, 19)
            val content = WalletRowContent(items, 3)
            grid.l0(size, key, null, contentType, I0.b_2(699646206, true, content))
            Unit }
        7 -> { val quantity = argument as Int
            val vm = target as GiftStoreViewModel
            vm.setQuantity(quantity)
            Unit }
        8 -> { val builder = argument as c9.a_2
            c9.a_2.a(builder, "type", e9.h0_2.b)
            c9.a_2.a(builder, "value",
                B.e_2.u0("kotlinx.serialization.Polymorphic<"
                    + ((target as a9.c_2).a as kotlin.jvm.internal.e_2).b() + ">", c9.h_2.d,
                    arrayOf<SerialDescriptor>()))
            builder.b = s8.u_2.a
            Unit }
        9 -> { val scope = argument as A0.T_2
            K1.a_2(scope, target as b5.b_2) }
        // target is called with true before K1.a_2 runs.
        10 -> { val onActive = target as F8.c_2<Any?, Any?>
            onActive.invoke(true)
            K1.a_2(onActive, 5) }
        11 -> { val p = argument as ParticipantDto
            val vm = target as LiveRoomViewModel
            val id: Int = p.userId
            val name = p.name
            // The participant's own avatar wins; the nested user's avatar is used only when it is
            // null.
            val avatar = p.avatar ?: p.user?.avatar
            val frame = p.vipFrame
            val invoke = PeekUser(id, 16, name, avatar, frame, false)
            vm.handleMicUpdate(invoke)
            Unit }
        12 -> { val index = argument as Int
            val descriptor = target as c9.g_2
            // index must be within both f and g.
            descriptor.f[index] + ": " + descriptor.g[index].a() }
        13 -> { val builder = argument as c9.a_2
            builder.b = s8.u_2.a
            Unit }
        14 -> { val index = argument as Int
            val descriptor = target as e9.V_2
            descriptor.e[index] + ": " + descriptor.i(index).a() }
        15 -> { val builder = argument as c9.a_2
            val triple = target as e9.i0_2
            c9.a_2.a(builder, "first", triple.a.descriptor)
            c9.a_2.a(builder, "second", triple.b.descriptor)
            c9.a_2.a(builder, "third", triple.c.descriptor)
            Unit }
        16 -> { val uri = argument as Uri?
            if (uri != null) {
                val vm = target as MediaUsersViewModel
                Q8.H_2.y(androidx.lifecycle.S_2.l(vm), null, null, UploadAvatarJob(vm, uri, null), 3)
            }
            Unit }
        17 -> { val uri = argument as Uri?
            val vm = target as SupportTicketViewModel
            // A null uri is stored too, which clears the attachment.
            while (true) { val state = vm.uiState; val value = state.value; if (state.g(value, (value as TicketUiState).copy(attachment = uri))) break }
            Unit }
        18 -> { val uri = argument as Uri?
            val vm = target as SupportViewModel
            // A null uri is stored too, which clears the attachment.
            while (true) { val state = vm.uiState; val value = state.value; if (state.g(value, (value as NewTicketUiState).copy(attachment = uri))) break }
            Unit }
        19 -> { val listScope = argument as h0.g_2
            val messages = (target as SupportTicketDto).messages
            val mtb = KeyedItemFunction(17)
            val size = messages.size
            val key = ListElementMapper(14, mtb, messages)
            val contentType = ListKeyLambdaFactory(messages, 26)
            val content = WalletRowContent(messages, 9)
            listScope.l0(size, key, contentType, I0.b_2(-632812321, true, content))
            Unit }
        20 -> { val uri = argument as Uri?
            val state = (target as DepositViewModel).uiState
            // A null uri is stored too, which clears the proof.
            while (true) { val value = state.value; if (state.g(value, (value as DepositUiState).copy(proof = uri))) break }
            Unit }
        else -> { (target as w3.f_2).a0 = true
            Unit }
    }
}
