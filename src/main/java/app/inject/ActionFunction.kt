/*
 * Implements a one-argument function whose kind picks one of 22 behaviours, casting the captured
 * target and the argument to the types that behaviour needs, so a wrong pairing throws
 * ClassCastException. The behaviours include toggling automatic picture-in-picture, launching
 * uploads in a view model scope, building a WebView, drawing an oval, opening a URL, retrying
 * compare-and-set state updates, filling lazy lists and grids, building serial descriptors and
 * registering dispose handlers. Each branch returns Unit except kinds 2, 9, 10, 12 and 14, which
 * return their last expression.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package app.inject

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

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
import app.composition.composableAs

// Single-argument callback whose behaviour is selected by kind.
class ActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> { val b = argument as Boolean
            val activity = target as MainActivity
            activity.autoEnterPip = b
            // Turning the flag off while the activity reports PiP mode also finishes and removes
            // the whole task; turning it on only stores the flag.
            if (!b && activity.isInPipMode()) {
                Log.d("MainActivity", "live room gone while in PiP -- closing task")
                activity.finishAndRemoveTask()
            }
            Unit }
        1 -> { val uri = argument as Uri?
            if (uri != null) {
                // A null Uri launches nothing; otherwise the upload runs in the view model's
                // scope, so clearing the view model cancels it.
                val vm = target as AgencyBrowseViewModel
                vm.viewModelScope.launch { UploadSelfieCoroutine(vm, uri).run() }
            }
            Unit }
        2 -> { val c = argument as Context
            val theme = target as ColorScheme
            // JavaScript is switched off and the background is set to the theme's background
            // colour; the configured WebView is the branch's result.
            WebView(c).also { w -> w.settings.javaScriptEnabled = false; w.setBackgroundColor(theme.background.toArgb()) } }
        3 -> { val scope = argument as DrawScope
            // bw is 62% of the draw width and bh is 1.35 × bw. For example, with width 1000 and
            // height 2000: bw = 620, bh = 837, x = 190, y = 581.5 − 120 = 461.5.
            val bw = scope.size.width * 0.62f; val bh = 1.35f * bw
            // The oval is centred, then lifted by 6% of the draw height.
            val tl = Offset((scope.size.width - bw) / 2f, (scope.size.height - bh) / 2f - scope.size.height * 0.06f)
            // target supplies the draw style, such as fill or stroke, and the accent colour is
            // drawn at 0.85 alpha with full drawing alpha and no colour filter.
            scope.drawOval(ThemeColors.accent.copy(alpha = 0.85f), tl, Size(bw, bh), 1.0f, target as DrawStyle, null, BlendMode.SrcOver)
            Unit }
        4 -> { val c = target as Context
            val url = argument as String
            // runCatching swallows any failure from parsing or from starting the activity, such as
            // no app handling the VIEW intent, so a bad URL does nothing.
            runCatching { val uri = Uri.parse(url); c.startActivity(Intent("android.intent.action.VIEW", uri)) }
            Unit }
        // toLong truncates toward zero, so 612.9f becomes 612; with a game of minBet 10 and maxBet
        // 500 that bet is stored as 500, and 5 becomes 10. coerceIn throws if minBet exceeds
        // maxBet.
        5 -> { val amount = (argument as Float).toLong()
            val g = (target as GamePlayViewModel)._state
            // Without a game the bet is left unclamped. The loop rereads the state and rebuilds
            // the copy on every pass until compareAndSet returns true.
            while (true) { val s = g.value as GamePlayUiState; val game = s.game; val next = if (game == null) amount else amount.coerceIn(game.minBet, game.maxBet); if (g.compareAndSet(s, s.copy(bet = next))) break }
            Unit }
        6 -> { val grid = argument as LazyGridScope
            val items = (target as GiftStoreUiState).gifts
            val selector = SelectorLambda(13)
            val size: Int = items.size
            val key = IndexedItemLambda(14, selector, items)
            val contentType = ListKeyLambdaFactory(items, 19)
            val content = WalletRowContent(items, 3)
            // One grid cell is emitted per gift, with key and content-type lambdas built over the
            // same list and WalletRowContent wrapped as the composable cell content; passing null
            // for the span keeps each cell at the grid's default span.
            grid.items(size, key as (Int) -> Any, null, contentType, composableAs(ComposableLambdaImpl(699646206, true, content)))
            Unit }
        7 -> { val quantity = argument as Int
            val vm = target as GiftStoreViewModel
            vm.setQuantity(quantity)
            Unit }
        8 -> { val builder = argument as ClassSerialDescriptorBuilder
            builder.element("type", String.serializer().descriptor)
            // Describes a polymorphic value as two elements, a string "type" and a contextual
            // "value" whose serial name embeds the base class's simple name, for example
            // Polymorphic<Shape>; a null simple name embeds the text "null".
            builder.element("value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<"
                    + (target as PolymorphicSerializer<*>).baseClass.simpleName + ">", SerialKind.CONTEXTUAL,
                    *arrayOf<SerialDescriptor>()))
            // Annotations are replaced with an empty list after both elements are added.
            builder.annotations = emptyList()
            Unit }
        9 -> { val scope = argument as DisposableEffectScope
            // When the effect leaves composition, get() blocks until the camera provider future
            // completes, then every bound use case is unbound.
            scope.onDispose { ((target as ListenableFuture<*>).get() as ProcessCameraProvider).unbindAll() } }
        // target is called with true now and with false when the effect is disposed.
        10 -> { val onActive = target as (Any?) -> Any?
            onActive.invoke(true)
            (argument as DisposableEffectScope).onDispose { onActive.invoke(false) } }
        11 -> { val p = argument as ParticipantDto
            val vm = target as LiveRoomViewModel
            val id: Int = p.userId
            val name = p.name
            // The participant's own avatar wins and the nested user's avatar is the fallback; both
            // may be null, in which case PeekUser gets a null avatar.
            val avatar = p.avatar ?: p.user?.avatar
            val frame = p.vipFrame
            val invoke = PeekUser(id, name, avatar, frame)
            vm.handleMicUpdate(invoke)
            Unit }
        12 -> { val index = argument as Int
            val descriptor = target as SerialDescriptor
            // index must be within the descriptor's elements.
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName }
        // Only resets annotations; no elements are added.
        13 -> { val builder = argument as ClassSerialDescriptorBuilder
            builder.annotations = emptyList()
            Unit }
        14 -> { val index = argument as Int
            val descriptor = target as PluginGeneratedSerialDescriptor
            // Same format as kind 12, for example "name: kotlin.String", but read from a
            // plugin-generated descriptor.
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName }
        15 -> { val builder = argument as ClassSerialDescriptorBuilder
            val triple = target as TripleSerializer<*, *, *>
            // Element descriptors 0, 1 and 2 of the triple serializer's descriptor become the
            // first, second and third elements, in that order.
            builder.element("first", triple.descriptor.getElementDescriptor(0))
            builder.element("second", triple.descriptor.getElementDescriptor(1))
            builder.element("third", triple.descriptor.getElementDescriptor(2))
            Unit }
        16 -> { val uri = argument as Uri?
            if (uri != null) {
                val vm = target as MediaUsersViewModel
                // Same pattern as kind 1: a null Uri does nothing, otherwise the avatar upload
                // runs in the view model's scope.
                vm.viewModelScope.launch { UploadAvatarJob(vm, uri).run() }
            }
            Unit }
        17 -> { val uri = argument as Uri?
            val vm = target as SupportTicketViewModel
            // Unlike kinds 1 and 16, a null Uri is stored, clearing the attachment; the loop
            // rereads the value and retries until compareAndSet succeeds against an unchanged
            // state.
            while (true) { val state = vm.uiState; val value = state.value; if (state.compareAndSet(value, (value as TicketUiState).copy(attachment = uri))) break }
            Unit }
        18 -> { val uri = argument as Uri?
            val vm = target as SupportViewModel
            // Same retry loop as kind 17, applied to the new-ticket state's attachment.
            while (true) { val state = vm.uiState; val value = state.value; if (state.compareAndSet(value, (value as NewTicketUiState).copy(attachment = uri))) break }
            Unit }
        19 -> { val listScope = argument as LazyListScope
            val messages = (target as SupportTicketDto).messages
            val mtb = KeyedItemFunction(17)
            val size = messages.size
            val key = ListElementMapper(14, mtb, messages)
            val contentType = ListKeyLambdaFactory(messages, 26)
            val content = WalletRowContent(messages, 9)
            // One list item is emitted per ticket message, with key and content-type lambdas over
            // the same message list and WalletRowContent as the composable item content.
            listScope.items(size, key as (Int) -> Any, contentType, composableAs(ComposableLambdaImpl(-632812321, true, content)))
            Unit }
        20 -> { val uri = argument as Uri?
            val state = (target as DepositViewModel).uiState
            // A null Uri is stored as well, clearing the proof; the loop retries whenever another
            // writer changed the state between the read and compareAndSet.
            while (true) { val value = state.value; if (state.compareAndSet(value, (value as DepositUiState).copy(proof = uri))) break }
            Unit }
        else -> { (target as coil.disk.DiskLruCache).hasJournalErrors = true
            Unit }
    }
}
