@file:JvmName("ComposeBridge")

package app.compat

import androidx.compose.foundation.layout.size as layoutSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background as backgroundOf
import androidx.compose.foundation.layout.height as layoutHeight
import androidx.compose.foundation.layout.padding as layoutPadding
import androidx.compose.foundation.layout.width as layoutWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Library members whose JVM names are mangled (value-class parameters), under plain JVM names so
// that Java compiled forms can call them. Each takes the library member's parameters and calls it.

/** material3 Text(String, …) — TextKt.Text--4IGK_g. */
@JvmName("text")
@Composable
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/** material3 Icon(ImageVector, …) — IconKt.Icon-ww6aTOc. */
@JvmName("icon")
@Composable
fun icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/** Modifier.size(Dp) — SizeKt.size-3ABfNKs. */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.layoutSize(size)

/** Color.copy(alpha = …) — Color.copy-wmQWz5c with the other channels kept. */
@JvmName("copy")
fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** material3 Surface(modifier, shape, color, …, content) — SurfaceKt.Surface-T9BRK9s. */
@JvmName("surface")
@Composable
fun surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) = Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)

/** ColorScheme.background — ColorScheme.getBackground-0d7_KjU. */
@JvmName("background")
fun background(colorScheme: ColorScheme): Color = colorScheme.background

/** material3 HorizontalDivider(Modifier, Dp, Color) — DividerKt.HorizontalDivider-9IZ8Weo. */
@JvmName("horizontalDivider")
@Composable
fun horizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = androidx.compose.material3.DividerDefaults.Thickness,
    color: Color = androidx.compose.material3.DividerDefaults.color,
) = androidx.compose.material3.HorizontalDivider(modifier, thickness, color)

/** material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors) — AppBarKt.TopAppBar-GHTll3U. */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("topAppBar")
@Composable
fun topAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
) = TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors)

/** material3 TopAppBarDefaults.topAppBarColors(…) — topAppBarColors-zjMxDiM; unspecified colours take the defaults. */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("topAppBarColors")
@Composable
fun topAppBarColors(
    containerColor: Color = Color.Unspecified,
    scrolledContainerColor: Color = Color.Unspecified,
    navigationIconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified,
    actionIconContentColor: Color = Color.Unspecified,
): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor,
)

/** material3 ExtendedFloatingActionButton(text, icon, onClick, …, elevation, interactionSource) — FloatingActionButtonKt.ExtendedFloatingActionButton-ElI5-7k. */
@JvmName("extendedFloatingActionButton")
@Composable
fun extendedFloatingActionButton(
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    shape: Shape = FloatingActionButtonDefaults.extendedFabShape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource? = null,
) = ExtendedFloatingActionButton(
    text, icon, onClick, modifier, expanded, shape, containerColor, contentColor, elevation, interactionSource,
)

/** Modifier.padding(start, top, end, bottom) — PaddingKt.padding-qDBjuR0. */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier =
    modifier.layoutPadding(start, top, end, bottom)

/** Modifier.width(Dp) — SizeKt.width-3ABfNKs. */
@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.layoutWidth(width)

/** Modifier.height(Dp) — SizeKt.height-3ABfNKs. */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.layoutHeight(height)

/** Modifier.background(Color, Shape) — BackgroundKt.background-bw27NRU. */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.backgroundOf(color, shape)

/** RoundedCornerShape(Dp) — RoundedCornerShapeKt.RoundedCornerShape-0680j_4. */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/** A colour as an object, e.g. for a list of colours — Color.box-impl. */
@JvmName("boxColor")
fun boxColor(color: Color): Color? = color

/** Color.toString() — Color.toString-impl. */
@JvmName("colorString")
fun colorString(color: Color): String = color.toString()

/** material3 indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) — ProgressIndicatorKt.CircularProgressIndicator-LxG7B9w. */
@JvmName("circularProgressIndicator")
@Composable
fun circularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
