/*
 * Springs the pulse to 1; damping 0.5 lets it overshoot before settling.
 */
package app.live.room

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

private suspend fun PulseAnimationCoroutine(pulse: Animatable<Float, *>) {
    pulse.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 260f))
}
