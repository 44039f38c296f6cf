package app.live.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.live.room.EvriToInvite
import androidx.compose.ui.composed
import com.evmeto.live.MainActivity
import com.evmeto.live.data.remote.dto.SeatDto

private tailrec fun Context.mainActivity(): MainActivity? = when (this) {
    is MainActivity -> this
    is ContextWrapper -> baseContext.mainActivity()
    else -> null
}

/** Whether the activity shows in picture-in-picture now. */
val LocalInPictureInPicture: ProvidableCompositionLocal<Boolean> = compositionLocalWithComputedDefaultOf {
    LocalContext.currentValue.mainActivity()?.isInPipMode() ?: false
}

/** Sets whether leaving the app while broadcasting enters picture-in-picture (MainActivity's lifecycleCallback). */
val LocalSetPictureInPictureAllowed: ProvidableCompositionLocal<(Boolean) -> Unit> = compositionLocalWithComputedDefaultOf {
    val activity = LocalContext.currentValue.mainActivity()
    val set: (Boolean) -> Unit = { allowed -> activity?.lifecycleCallback?.invoke(allowed) }
    set
}

/** Keeps the display on while composed (counted in screen.KeepScreenOn, which MainActivity applies). */
@Composable
fun KeepScreenOn() {
    val activity = LocalContext.current.mainActivity()
    DisposableEffect(Unit) {
        screen.KeepScreenOn.requests++
        activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            screen.KeepScreenOn.requests--
            if (screen.KeepScreenOn.requests <= 0) activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/** A tap on empty space clears the focus, which hides the keyboard. */
fun Modifier.dismissKeyboardOnTap(): Modifier = this.then(
    Modifier.pointerInputFocus()
)

private fun Modifier.pointerInputFocus(): Modifier = composed {
    val focus = LocalFocusManager.current
    pointerInput(Unit) { detectTapGestures(onTap = { focus.clearFocus() }) }
}

/** A failure shown over the room, with a retry. */
@Composable
fun ErrorCard(message: String, onRetry: () -> Unit) {
    Surface(shape = RoundedCornerShape(16.dp), color = Color.Black.copy(alpha = 0.75f), modifier = Modifier.padding(24.dp)) {
        ErrorRetry(message, onRetry)
    }
}

/** Hearts rising from the like button, one per id in [ids]; [onFinished] is told each id whose heart ended. */
@Composable
fun FloatingHearts(ids: List<Long>, onFinished: (Long) -> Unit, modifier: Modifier = Modifier) {
    val looks = remember { HashMap<Long, Heart>() }
    val hearts = ids.map { id -> looks.getOrPut(id) { randomHeart().let { r -> FloatingHeart(id, r.tint, r.drift, r.phase, r.size) } } }
    looks.keys.retainAll(ids.toSet())
    HeartsOverlay(hearts, onFinished, modifier)
}

/** The PK battle being set up: the opponent, with a close button. */
@Composable
fun EvriToOverlay(evriTo: EvriToInvite?, onClose: () -> Unit) {
    if (evriTo == null) return
    Box(Modifier.fillMaxWidth().padding(top = 140.dp), contentAlignment = Alignment.TopCenter) {
        Row(
            Modifier.clip(RoundedCornerShape(16.dp)).background(Color.Black.copy(alpha = 0.6f)).padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("PK vs ${evriTo.opponentName ?: "host ${evriTo.opponentId}"}", color = Color.White)
            TextButton(onClick = onClose) { Text("Close") }
        }
    }
}
