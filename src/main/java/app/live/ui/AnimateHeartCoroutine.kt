/*
 * Drives one heart's progress from its current value to 1 over 2600 ms at constant speed, then
 * reports completion; a zero container height skips both.
 */
package app.live.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun animateHeartCoroutine(
    containerHeight: Int,
    animatable: Animatable<Float, *>,
    onFinished: () -> Unit
) {
    if (containerHeight != 0) {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 2600,
                easing = LinearEasing
            )
        )
        onFinished()
    }
}
