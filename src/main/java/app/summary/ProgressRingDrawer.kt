/*
 * Draws a ring chart into a Compose DrawScope. It paints a full circle in the background colour,
 * then up to three arcs placed end to end clockwise from the top. Each fraction becomes a share of
 * 360 degrees, and each arc starts where the last drawn one ended, so fractions that sum to 1
 * close the ring.
 */
package app.summary

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class ProgressRingDrawer(
    private val backgroundColor: Color,
    private val firstFraction: Float,
    private val firstColor: Color,
    private val secondFraction: Float,
    private val secondColor: Color,
    private val thirdFraction: Float,
    private val thirdColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // Stroke width is 13% of the shorter side, so a 100 by 200 area gives 13.
        val strokeWidth = scope.size.minDimension * 0.13f
        val inset = strokeWidth / 2f
        // The stroke is centred on the arc path. Insetting by half the width and shrinking the
        // diameter by the full width keeps it inside the bounds: a side of 100 gives an inset of
        // 6.5 and a diameter of 87.
        val diameter = scope.size.minDimension - strokeWidth
        val topLeft = Offset(inset, inset)
        val arcSize = Size(diameter, diameter)
        val strokeStyle = Stroke(width = strokeWidth, cap = StrokeCap.Butt)

        scope.drawArc(
            color = backgroundColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = strokeStyle,
        )

        var startAngle = -90f

        // A fraction of zero or less draws nothing and leaves the start angle unchanged.
        if (firstFraction > 0f) {
            val sweep = firstFraction * 360f
            scope.drawArc(
                color = firstColor,
                startAngle = startAngle,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = strokeStyle,
            )
            startAngle += sweep
        }

        if (secondFraction > 0f) {
            val sweep = secondFraction * 360f
            scope.drawArc(
                color = secondColor,
                startAngle = startAngle,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = strokeStyle,
            )
            startAngle += sweep
        }

        // Unlike the first two arcs, the third is drawn only above 0.01, which is about 3.6
        // degrees.
        if (thirdFraction > 0.01f) {
            val sweep = thirdFraction * 360f
            scope.drawArc(
                color = thirdColor,
                startAngle = startAngle,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = strokeStyle,
            )
        }
    }
}
