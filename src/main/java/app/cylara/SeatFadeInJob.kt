/*
 * Plays a one-shot bounce on the given Animatable, but only for a seat that has a user. The call
 * suspends until the spring settles.
 */
package app.cylara

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import com.evmeto.live.data.remote.dto.SeatDto
import kotlinx.coroutines.CoroutineScope

// Pops an occupied seat: snaps down to 0.8 and springs back to full size.
class SeatFadeInJob(
    private val seat: SeatDto,
    private val animatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty seat leaves the Animatable at whatever value it already holds.
        if (seat.userId == null) return
        animatable.snapTo(0.8f)
        // A damping ratio of 0.5 is underdamped, so the value overshoots above 1.0 before
        // settling.
        animatable.animateTo(1.0f, spring(dampingRatio = 0.5f, stiffness = 300f))
    }
}
