/*
 * Draws one of three shapes on a Compose canvas, chosen by mode: a checkmark stroke trimmed to
 * progress, three concentric rings phased by progress, or, for any other mode, a horizontal bar
 * whose thickness is progress in dp. The color arrives as a packed Long and is turned back into a
 * Compose Color through toULong.
 */
package app.compose

import android.graphics.PathMeasure
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class CoilDrawer(private val progress: Float, private val mode: Int, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        when (mode) {
            0 -> {
                // Checkmark path, trimmed to the current progress
                val s = drawScope.size.width
                val path = Path().apply {
                    moveTo(s * 0.2f, s * 0.5f)
                    lineTo(s * 0.4f, s * 0.72f)
                    lineTo(s * 0.8f, s * 0.28f)
                }
                // PathMeasure gives the polyline's total length, and getSegment copies the span
                // from 0 to that length times progress, so progress 0.5 draws the first half of
                // the mark's length.
                val measure = PathMeasure().apply { setPath(path.asAndroidPath(), false) }
                val len = measure.length
                val trimmed = Path()
                measure.getSegment(0f, len * progress.coerceIn(0f, 1f), trimmed.asAndroidPath(), true)
                // The stroke is width times 0.104166664, which is 5 px on a 48 px canvas.
                drawScope.drawPath(
                    trimmed,
                    Color(color.toULong()),
                    style = Stroke(width = s * 0.104166664f, cap = StrokeCap.Round, join = StrokeJoin.Round),
                )
            }
            1 -> {
                // Three expanding, fading rings
                val center = Offset(drawScope.size.width / 2f, drawScope.size.height / 2f)
                val maxR = drawScope.size.minDimension / 2f
                val strokeW = with(drawScope) { 1.dp.toPx() }
                // Ring i is offset by i/3 and wraps through the modulo. For progress 0.5, ring 2
                // gets p ≈ 0.167, alpha ≈ 0.667 and radius ≈ 1.08 × maxR.
                repeat(3) { i ->
                    val p = ((i / 3.0f) + progress) % 1.0f
                    val alpha = (1.0f - p) * 0.8f
                    // Radius runs from 0.8 × maxR up toward 2.5 × maxR, so the outer rings go past
                    // the canvas bounds.
                    val radius = (1.7f * p + 0.8f) * maxR
                    // Each ring is a faint fill at 4% of its alpha plus an outline at 50%.
                    drawScope.drawCircle(Color(color.toULong()).copy(alpha = alpha * 0.04f), radius, center)
                    drawScope.drawCircle(Color(color.toULong()).copy(alpha = alpha * 0.5f), radius, center, style = Stroke(width = strokeW))
                }
            }
            else -> {
                // In this mode progress is a thickness in dp, not a fraction.
                val thickness = with(drawScope) { progress.dp.toPx() }
                val halfThickness = thickness / 2

                // The line's y sits at half the thickness, so the stroke's top edge lies on y = 0.
                val start = Offset(0f, halfThickness)
                val end = Offset(drawScope.size.width, halfThickness)

                drawScope.drawLine(
                    color = Color(color.toULong()),
                    start = start,
                    end = end,
                    strokeWidth = thickness,
                )
            }
        }
    }
}
