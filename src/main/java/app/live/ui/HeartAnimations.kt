/*
 * Draws floating hearts in a full-size box: the box's measured height goes to each heart, whose
 * own 0-to-1 progress lifts it by that height while it sways, fades, tilts and shrinks. On
 * finishing, the heart's id goes back to the caller.
 */
@file:JvmName("HeartAnimations")

package app.live.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.sin
import kotlin.random.Random
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite

val heartColors = listOf(
    Color(0xFFFF3B6B),
    Color(0xFFFF7AA2),
    Color(0xFFFF4FA3),
    Color(0xFFFFC043),
    Color(0xFFFF6B3D),
)

@Composable
fun HeartsOverlay(
    hearts: List<Heart>,
    onHeartFinished: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // Stays 0 until the first layout, which keeps every heart's animation waiting.
    var containerHeight by remember { mutableStateOf(0) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged {
                containerHeight = it.height
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Keying by id ties each remembered Animatable to its heart, so removing one heart does
        // not hand its progress to the next.
        hearts.forEach { heart ->
            key(heart.id) {
                HeartItem(
                    heart = heart,
                    containerHeight = containerHeight,
                    onFinished = { onHeartFinished(heart.id) }
                )
            }
        }
    }
}

@Composable
fun BoxScope.HeartItem(
    heart: Heart,
    containerHeight: Int,
    onFinished: () -> Unit
) {
    // Remembered per key, so recomposition keeps progress.
    val progress = remember { Animatable(0f) }

    val density = LocalDensity.current

    // Restarts when the container height changes; does nothing while it is still 0.
    LaunchedEffect(heart.id, containerHeight) {
        animateHeartCoroutine(containerHeight, progress, onFinished)
    }

    val currentProgress = progress.value
    val amplitudePx = with(density) { heart.amplitude.toPx() }

    // Fades in over the first 12% (p=0.06 gives 0.5), then fades out linearly: 0.946 at p=0.12 and
    // 0.55 at p=1.
    val alpha = when {
        currentProgress < 0.12f -> currentProgress / 0.12f
        else -> 1f - 0.45f * currentProgress
    }

    // Tilts within ±14 degrees, with the heart's phase shifting the swing.
    val rotation = sin(4f * currentProgress + heart.phase) * 14f

    // Full size until p=0.375, then shrinks linearly to 0 at p=1; p=0.5 gives 0.8.
    val scale = ((1f - currentProgress) * 1.6f).coerceIn(0f, 1f)

    Icon(
        imageVector = Icons.Filled.Favorite,
        contentDescription = null,
        tint = heart.color,
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .offset(HeartOffsetLambda(heart, currentProgress, amplitudePx, containerHeight))
            .alpha(alpha)
            .rotate(rotation)
            .scale(scale)
            .size(heart.drift.dp)
    )
}

/**
 * Id is System.nanoTime; the rest are a palette colour, a random 18–46 dp value, a float in 0–6.28
 * and a random Int.
 */
fun randomHeart(): Heart {
    return Heart(
        System.nanoTime(),
        heartColors.random(),
        Random.nextDouble(18.0, 46.0).toFloat().dp,
        Random.nextDouble(0.0, 6.28).toFloat(),
        Random.nextInt()
    )
}
