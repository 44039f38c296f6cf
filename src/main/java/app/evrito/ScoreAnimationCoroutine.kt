package app.evrito

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun animateScore(score: Long, scale: Animatable<Float, AnimationVector1D>, lastScore: MutableState<Long>){
    // lastScore holds the last animated score and is updated
    // first, so a repeat call with the same score does
    // nothing.
    if(score != lastScore.value){
        lastScore.value = score
        // Snapping up to 1.35 and springing back gives a
        // pop; damping 0.5 overshoots below 1.0 before
        // settling.
        scale.snapTo(targetValue = 1.35f)
        scale.animateTo(targetValue = 1.0f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 320.0f))
    }
}
