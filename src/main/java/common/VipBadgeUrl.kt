package common

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.graphics.toArgb
import app.theme.BrandOrange
import app.theme.BrandPink
import app.theme.BrandViolet
import app.theme.Gold

/**
 * Image of the VIP badge for [level], for plans that bring no badge of their own. The badge art
 * is not in this tree: the image is a placeholder disc, violet for level 1, then pink, orange and
 * gold for level 4 and up. Image loaders take the drawable as the model.
 */
fun vipBadgeUrl(level: Int): Drawable {
    val colors = listOf(BrandViolet, BrandPink, BrandOrange, Gold)
    return GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(colors[(level - 1).coerceIn(0, colors.size - 1)].toArgb())
        setSize(64, 64)
    }
}
