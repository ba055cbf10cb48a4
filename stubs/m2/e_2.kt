// Adapter: m2.e_2 is androidx.compose.ui.graphics.vector.ImageVector.Builder (the release build's name); e_2(...) is its constructor with a default mask, a is addPath(pathData, fill) with the other path attributes at their defaults.
package m2

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * The builder function below always passes BlendMode.SrcIn, the library's default, so the
 * tintBlendMode argument and mask bit 64 have no effect.
 */
typealias e_2 = ImageVector.Builder

/**
 * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
 * tintBlendMode, autoMirror), sizes in dp: mask bit 32 keeps the default tint colour, bit 64 the
 * default blend mode.
 */
@Suppress("UNUSED_PARAMETER")
fun e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
): ImageVector.Builder = ImageVector.Builder(
    name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
    if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
    BlendMode.SrcIn,
    autoMirror,
)

/** builder.addPath(pathData, fill = fill) */
fun a(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder =
    builder.addPath(pathData, fill = fill)
