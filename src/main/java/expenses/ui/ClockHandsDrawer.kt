/*
 * Implements Function1<DrawScope, Unit> so an instance can be passed straight to a Canvas as its
 * draw callback; each invoke recomputes every coordinate from the current size, while the two
 * colors stay fixed for the instance's lifetime.
 */
package expenses.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws two rounded bars joined by a curved stroke, laid out on a 60-unit wide grid
 * and scaled to the canvas width.
 */
class ClockHandsDrawer(
    val barColor: Color,
    val curveColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        // Height is never read, so on a non-square canvas the figure keeps its proportions and
        // stays anchored at the top left. At 120 px wide, scale is 2, the bars run from x 20 to
        // 100 and each is 13 px tall.
        val scale = scope.size.width / 60f
        val left = 10 * scale
        val barSize = Size(40 * scale, scale * 6.5f)
        // 3.25 units is half the 6.5-unit bar height, so both ends of each bar are full
        // semicircles.
        val corner = scale * 3.25f
        val cornerRadius = CornerRadius(corner, corner)
        scope.drawRoundRect(
            color = barColor,
            topLeft = Offset(left, left),
            size = barSize,
            cornerRadius = cornerRadius
        )
        scope.drawRoundRect(
            color = barColor,
            topLeft = Offset(left, 43.5f * scale),
            size = barSize,
            cornerRadius = cornerRadius
        )
        // The curve starts inside the top bar near its right end at (46, 13) and ends inside the
        // bottom bar near its left end at (14, 47); it is drawn last, so it lies over both bars.
        val path = Path()
        val startX = 46 * scale
        path.moveTo(startX, 13 * scale)
        val endX = 14 * scale
        path.cubicTo(startX, 28 * scale, endX, 32 * scale, endX, 47 * scale)
        scope.drawPath(
            path = path,
            color = curveColor,
            style = Stroke(width = scale * 5.5f, cap = StrokeCap.Round)
        )
    }
}
