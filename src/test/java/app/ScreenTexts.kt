@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package app

import android.webkit.WebView
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evmeto.live.EvmeTo
import kotlinx.coroutines.runBlocking
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The texts on the activity's screen: its views' texts and its Compose content's texts and content descriptions. */
fun screenTexts(activity: Activity): List<String> = windows(activity).flatMap { texts(it) }

private fun texts(v: View): List<String> = when (v) {
    is RootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The windows open over [activity]'s (dialogs), the top one first, then [activity]'s own, as a finger meets them. */
private fun windows(activity: Activity): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    return views.filterIsInstance<View>().filter { it !== activity.window.decorView }.reversed() + activity.window.decorView
}

private fun roots(activity: Activity): List<Owner> = windows(activity).flatMap { roots(it) }

private fun roots(v: View): List<Owner> = when (v) {
    is Owner -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Starts [type] as the launcher does, with the frames held to the looper's clock: otherwise every
 * frame of an endless animation (a spinner) moves the clock on and the looper never idles.
 */
fun <T : Activity> launch(type: Class<T>): T {
    ShadowChoreographer.setPaused(true)
    // The app restores the saved session when it is created, before the test has signed in: read it again now,
    // as a start after the sign-in would, so a restore that finished late can't leave the old session in use.
    val app = ApplicationProvider.getApplicationContext<Context>()
    if (app is EvmeTo) runBlocking { app.sessionRepository.restore() }
    return Robolectric.buildActivity(type).setup().also { launched = it }.get()
}

private var launched: ActivityController<*>? = null

/**
 * Closes the activity that [launch] started and runs what that leaves on the main looper. Robolectric empties the
 * looper after each test; a run of Compose's UI dispatcher dropped there would leave it waiting for ever, and every
 * later test's screen would stop updating.
 */
fun closeLaunched() {
    launched?.pause()?.stop()?.destroy()
    launched = null
    repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
}

/** Runs the main looper for a few frames (the results the app's background work posts too) and lays the screen out. */
private fun step(activity: Activity) {
    repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    // Layout brings the semantics, which the texts are read from, up to date.
    roots(activity).forEach { it.measureAndLayout(true) }
}

/** Drags a finger down from the upper part of the screen and lets go, as a pull to refresh does. */
fun pullDown(activity: Activity) {
    val view = activity.window.decorView
    val x = view.width / 2f
    val top = view.height / 4f
    val downTime = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
    send(MotionEvent.ACTION_DOWN, top)
    (1..30).forEach { send(MotionEvent.ACTION_MOVE, top + it * 25f) }
    send(MotionEvent.ACTION_UP, top + 750f)
}

/**
 * Runs the main looper (frames, and the results the app's background work posts) until [text] shows,
 * for at most [timeoutMillis] of real time.
 */
fun awaitText(activity: Activity, text: String, timeoutMillis: Long = 20_000): List<String> =
    awaitTexts(activity, timeoutMillis) { text in it }

/** As [awaitText], until the texts on screen pass [check]. */
fun awaitTexts(activity: Activity, timeoutMillis: Long = 20_000, check: (List<String>) -> Boolean): List<String> {
    repeat((timeoutMillis / 50).toInt()) {
        step(activity)
        val shown = screenTexts(activity)
        if (check(shown)) return shown
        Thread.sleep(50)
    }
    return screenTexts(activity)
}

/**
 * Taps what shows [label] (as its text or its content description) once it shows enabled, as a finger on it would: its
 * nearest clickable node. Waits up to [timeoutMillis].
 */
fun tap(activity: Activity, label: String, timeoutMillis: Long = 20_000) =
    act(activity, label, SemanticsActions.OnClick, timeoutMillis) { it.action!!.invoke() }

/** Presses the keyboard's action key (Send, Done …) in the field that shows [label]. */
fun pressImeAction(activity: Activity, label: String) = act(activity, label, SemanticsActions.OnImeAction) { it.action!!.invoke() }

/** Long-presses what shows [label], as [tap] taps it. */
fun longPress(activity: Activity, label: String) = act(activity, label, SemanticsActions.OnLongClick) { it.action!!.invoke() }

/**
 * Types [text] into the field that shows [label] (its placeholder or its label), once it shows, and again if the
 * field doesn't show it (a field typed into while its screen still enters can be composed anew).
 */
fun type(activity: Activity, label: String, text: String) {
    repeat(5) {
        act(activity, label, SemanticsActions.SetText) { it.action!!.invoke(AnnotatedString(text)) }
        // A password field shows a dot for each character.
        val shown = awaitText(activity, text, 2_000)
        if (text in shown || "\u2022".repeat(text.length) in shown) return
    }
    throw AssertionError("\"$text\" typed into \"$label\" doesn't show: ${screenTexts(activity)}")
}

/** Runs [action] on the nearest node with [key] to the first of what shows [label] that has one, waiting up to 20 s. */
private fun <T : Function<Boolean>> act(
    activity: Activity,
    label: String,
    key: SemanticsPropertyKey<AccessibilityAction<T>>,
    timeoutMillis: Long = 20_000,
    action: (AccessibilityAction<T>) -> Unit,
) {
    repeat((timeoutMillis / 50).toInt()) {
        step(activity)
        val target = roots(activity)
            .flatMap { (it as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .filter { node ->
                label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } ||
                    label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
                    label == node.config.getOrNull(SemanticsProperties.EditableText)?.text
            }
            .firstNotNullOfOrNull { shown ->
                // Else a field drawn beside its label (a hint over a bare text field): the label's nearest kin that has it.
                generateSequence(shown) { it.parent }.firstOrNull { key in it.config }
                    ?: generateSequence(shown) { it.parent }.firstNotNullOfOrNull { n -> n.children.firstOrNull { key in it.config } }
            }
        // A disabled control keeps its action but a finger on it does nothing: wait until it is enabled.
        if (target != null && SemanticsProperties.Disabled !in target.config) {
            action(target.config[key])
            return
        }
        Thread.sleep(50)
    }
    throw AssertionError("nothing shows \"$label\" to act on: ${screenTexts(activity)}")
}

/**
 * Taps what shows [label] in the row of what shows [row] (a list row's button under its name, where every row has
 * one): of what shows [label], the nearest below [row]'s top, as [tap] taps it. Waits up to 20 s for both.
 */
fun tapBelow(activity: Activity, row: String, label: String) {
    fun shows(node: androidx.compose.ui.semantics.SemanticsNode, text: String) =
        text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    repeat(400) {
        step(activity)
        val nodes = roots(activity).flatMap { (it as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        val top = nodes.firstOrNull { shows(it, row) }?.boundsInRoot?.top
        val target = if (top == null) null else nodes
            .filter { shows(it, label) && it.boundsInRoot.top >= top }
            .minByOrNull { it.boundsInRoot.top }
            ?.let { shown -> generateSequence(shown) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        if (target != null && SemanticsProperties.Disabled !in target.config) {
            target.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        Thread.sleep(50)
    }
    throw AssertionError("nothing shows \"$label\" below \"$row\": ${screenTexts(activity)}")
}

/**
 * Taps the control just left of what shows [label] on its line (a field's button that has no label of its own), as
 * [tap] taps it.
 */
fun tapLeftOf(activity: Activity, label: String) {
    repeat(400) {
        step(activity)
        val nodes = roots(activity).flatMap { (it as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        val shown = nodes.firstOrNull { n -> label in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }?.boundsInRoot
        val target = if (shown == null) null else nodes
            .filter { SemanticsActions.OnClick in it.config }
            .filter { it.boundsInRoot.right <= shown.left && it.boundsInRoot.top < shown.bottom && it.boundsInRoot.bottom > shown.top }
            .maxByOrNull { it.boundsInRoot.right }
        if (target != null && SemanticsProperties.Disabled !in target.config) {
            target.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        Thread.sleep(50)
    }
    throw AssertionError("nothing left of \"$label\" to tap: ${screenTexts(activity)}")
}

/** Scrolls what scrolls on screen down (or, not [down], back up; or, [across], to the right), a step at a time as a finger's swipes would, until [text] shows (at most 10 steps). */
fun scrollTo(activity: Activity, text: String, down: Boolean = true, across: Boolean = false): List<String> {
    repeat(10) {
        val shown = awaitText(activity, text, 500)
        if (text in shown) return shown
        roots(activity).flatMap { (it as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .filter { SemanticsActions.ScrollBy in it.config }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(if (across) 300f else 0f, if (across) 0f else if (down) 300f else -300f) }
    }
    return awaitText(activity, text)
}

/** Answers the picker the app has started (an image or file pick; waits for it to start) with [file]. */
fun answerPick(activity: Activity, file: File) {
    awaitTexts(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** The web view on [activity]'s screen (the in-app browser's page). */
fun webViewOf(activity: Activity): WebView = webViewIn(activity.window.decorView)

private fun webViewIn(v: View): WebView = when (v) {
    is WebView -> v
    is ViewGroup -> (0 until v.childCount).firstNotNullOf { runCatching { webViewIn(v.getChildAt(it)) }.getOrNull() }
    else -> throw NoSuchElementException("no web view")
}
