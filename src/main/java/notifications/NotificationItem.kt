/*
 * Draws the lazy-list row for notifications[index]: a notification card followed by a divider.
 * Before drawing, it remembers two callbacks in the composer. The first is a click action rebuilt
 * when the view model, the notification or any navigation callback changes. The second is a
 * dismiss action rebuilt only when the view model or the notification changes. Change bits for
 * scope and index are worked out first, so the whole row can be skipped.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package notifications

import app.agency.ActionLambda
import app.compat.ComposeCalls
import com.evmeto.live.data.remote.dto.NotificationDto
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

class NotificationItem(
    val notifications: List<NotificationDto>,
    val viewModel: NotificationViewModel,
    val onLiveRoom: (Int) -> Unit,
    val onUserProfile: (Int) -> Unit,
    val onCustomAction: (Int?, String?) -> Unit,
    val onExternalUrl: (String) -> Unit,
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller has not already classified scope in the low bits, the composer compares
        // it: 4 marks changed and 2 marks unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            // The same applies to index in bits 0x30: 32 marks changed and 16 marks unchanged.
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row is skipped only when scope and index both came out unchanged and the composer
        // allows skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within the list; the caller passes items.size as the count, which
            // keeps it in range.
            val notificationDto = notifications[index]
            // The outer group is closed by the final endReplaceableGroup(). Each inner group closes before
            // the next opens, so starts and ends must stay paired.
            composer.startReplaceableGroup(-18032691)
            composer.startReplaceableGroup(1939084213)
            // Non-short-circuit `or` runs every changed check. Each check reads and stores a slot,
            // so skipping some would misalign later reads.
            val inputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(notificationDto) or
                composer.changed(onLiveRoom) or composer.changed(onUserProfile) or composer.changed(onCustomAction) or
                composer.changed(onExternalUrl)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // The click action is rebuilt when an input changed or when nothing has been stored
            // yet in this slot.
            if (inputsChanged || remembered == empty) {
                remembered =
                    NotificationClickAction(
                        viewModel,
                        notificationDto,
                        onLiveRoom,
                        onUserProfile,
                        onCustomAction,
                        onExternalUrl
                    )
                composer.updateRememberedValue(remembered)
            }
            val action = remembered as () -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1939121181)
            // Dismiss depends only on the view model and the notification, so a new navigation
            // callback does not rebuild it.
            val dismissInputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(notificationDto)
            var rememberedDismiss = composer.rememberedValue()
            if (dismissInputsChanged || rememberedDismiss == empty) {
                rememberedDismiss = ActionLambda(15, viewModel, notificationDto)
                composer.updateRememberedValue(rememberedDismiss)
            }
            val dismiss = rememberedDismiss as () -> Unit
            composer.endReplaceableGroup()
            ComposeCalls.notificationCard(notificationDto, action, dismiss, composer, 0)
            ComposeCalls.horizontalDivider(
                null,
                0.0f,
                (composer.consume(LocalColorScheme) as ColorScheme).outline.copy(alpha = 0.35f).value.toLong(),
                composer,
                0,
                3
            )
            composer.endReplaceableGroup()
        }
    }
}
