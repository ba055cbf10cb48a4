/*
 * Draws a stroked arc whose bounding square is inset by half the stroke width.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws an arc of [sweepAngle] degrees from [startAngle] on the largest circle that keeps the
 * stroke inside the bounds, as the progress ring of [ProgressArcDrawer] needs.
 */
internal fun DrawScope.drawCircularArc(startAngle: Float, sweepAngle: Float, color: Color, stroke: Stroke) {
    val inset = stroke.width / 2f
    // With a 100 by 80 area and a 10 px stroke, inset is 5 and diameter is 80 - 10 = 70, so the
    // arc spans 5 to 75 on both axes and sits top-left rather than centred horizontally.
    val diameter = size.minDimension - 2f * inset
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset(inset, inset),
        size = Size(diameter, diameter),
        style = stroke,
    )
}
