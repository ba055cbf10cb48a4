/*
 * Draws a circular progress indicator into a DrawScope, so an instance can be passed wherever a
 * draw lambda is expected. The private constructor packs two modes into shared fields. The
 * Stroke-taking constructor selects kind 0, which draws a full track and then a progress arc sized
 * by a fraction. The State-taking constructor selects kind 1, which draws a full circle and then a
 * fixed 90-degree arc whose start angle comes from state. Because sweep and stroke change type and
 * meaning with kind, invoke casts them by kind, and the casts fail if the fields do not match.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class ProgressArcDrawer private constructor(
    private val kind: Int,
    // Progress fraction for kind 0, stroke width in dp for kind 1.
    private val sweep: Float,
    private val color: Color,
    private val arcColor: Color,
    // Stroke for kind 0, animated start angle for kind 1.
    private val stroke: Any,
) : (DrawScope) -> Unit {
    /**
     * Selects kind 1, where sweep is a stroke width in dp rather than a fraction.
     */
    constructor(
        sweep: Float,
        color: Color,
        arcColor: Color,
        startAngle: State<Float>,
    ) : this(1, sweep, color, arcColor, startAngle)

    /**
     * Selects kind 0, where sweep is a fraction of a full turn.
     */
    constructor(
        sweep: Float,
        color: Color,
        stroke: Stroke,
        arcColor: Color,
    ) : this(0, sweep, color, arcColor, stroke)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(canvas: DrawScope) {
        when (kind) {
            0 -> {
                val stroke = stroke as Stroke
                // Fraction to degrees, for example 0.25 becomes 90 degrees.
                val sweepAngle = sweep * 360f
                // Track
                canvas.drawCircularArc(0f, 360f, color, stroke)
                // Progress
                canvas.drawCircularArc(270f, sweepAngle, arcColor, stroke)
            }

            else -> {
                val startAngle = stroke as State<Float>
                // Converting dp to px needs the DrawScope density, hence the with block.
                val strokePx = with(canvas) { Dp(sweep).toPx() }
                // Half the stroke is subtracted so the stroke stays inside the canvas, for example
                // a 100 px square with an 8 px stroke gives radius 50 - 4 = 46.
                val radius = canvas.size.minDimension / 2f - strokePx / 2f
                canvas.drawCircle(
                    color = color,
                    radius = radius,
                    style =
                        Stroke(
                            width = strokePx,
                            cap = StrokeCap.Round,
                        ),
                )
                // Reading startAngle.value during draw means a change to that state redraws the
                // arc. The inset of half a stroke and the size reduced by a whole stroke keep the
                // arc on the same circle as the track.
                canvas.drawArc(
                    color = arcColor,
                    startAngle = startAngle.value,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(strokePx / 2f, strokePx / 2f),
                    size = Size(canvas.size.width - strokePx, canvas.size.height - strokePx),
                    style =
                        Stroke(
                            width = strokePx,
                            cap = StrokeCap.Round,
                        ),
                )
            }
        }
    }
}
