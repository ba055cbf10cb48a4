/*
 * Wraps a single untyped target and reinterprets it in each method. The fling and decay methods
 * read it as a FlingModel, get reads it as a CurveSpline and matches reads it as a SummaryTab. The
 * constructor decides what target is: a SummaryTab is stored as it is, a SheetConfig becomes a
 * density-scaled FlingModel, and mode, stop and point arrays become nested CurveSegment arrays.
 * Each method casts target, so it works only on an instance built with the matching constructor.
 */
package app.core2

import java.lang.reflect.Method
import app.curve.CurveSegment
import app.curve.CurveSpline
import app.curve.DecayCurve
import app.curve.FlingCurve
import density.SheetConfig
import app.fling.FlingModel
import app.msi.CreateMsiExpenseContinuation
import app.msi.SummaryEvent
import app.msi.SummaryTab
import app.msi.SyncSteps
import app.transition.Attribute
import app.transition.DecayConstants
import app.transition.FlingSpline

class IsoDepTagReader(val target: Any) : FlingCurve, DecayCurve {

    constructor(isCardPaymentMethodForChallenge: SummaryTab) : this(isCardPaymentMethodForChallenge as Any)

    constructor(config: SheetConfig) : this(buildFlingModel(config))

    constructor(modes: IntArray, stops: FloatArray, points: Array<FloatArray>) : this(
        buildCurves(modes, stops, points)
    )

    override fun getStartVelocity(): Float {
        return 0F
    }

    override fun get(index: Int): CurveSpline {
        return target as CurveSpline
    }

    override fun getVelocityAt(initialPosition: Float, elapsedTime: Long): Float {
        // Elapsed time arrives in nanoseconds and is converted to milliseconds to compare with
        // duration. For example, 150,000,000 ns is 150 ms, which with a duration of 300 gives
        // progress 0.5; a zero or negative duration counts as finished.
        val elapsedMillis = elapsedTime / 1000000L
        val info = (target as FlingModel).flingInfo(initialPosition)
        val duration = info.duration
        val velocityCoefficient = FlingSpline.flingPosition(
            if (duration > 0L) elapsedMillis.toFloat() / duration else 1.0F
        ).velocityCoefficient
        // The velocity is the sign of the initial velocity times the spline coefficient times
        // distance per millisecond, multiplied by 1000 to give a per-second value.
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0F
    }

    override fun getPositionAt(minPosition: Float, maxPosition: Float, elapsedTime: Long): Float {
        val elapsedMillis = elapsedTime / 1000000L
        val info = (target as FlingModel).flingInfo(maxPosition)
        val duration = info.duration
        val progress = if (duration > 0L) elapsedMillis.toFloat() / duration else 1.0F
        val distance = info.distance
        // maxPosition is what flingInfo receives. The signed travelled distance is then offset
        // from minPosition.
        return Math.signum(info.initialVelocity) * distance * FlingSpline.flingPosition(progress).distanceCoefficient + minPosition
    }

    override fun getDurationNanos(playTime: Float): Long {
        val deceleration = (target as FlingModel).splineDeceleration(playTime)
        // The duration in milliseconds is exp(deceleration / (rate − 1)) × 1000, truncated to Long
        // before conversion to nanoseconds. As a result, the nanosecond value is always a whole
        // number of milliseconds.
        return (Math.exp(deceleration / (DecayConstants.DECELERATION_RATE - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun getDecayedValue(target: Float, velocity: Float): Float {
        // The parameter target shadows the property, so the model has to be read through
        // this.target.
        val model = this.target as FlingModel
        val deceleration = model.splineDeceleration(velocity)
        val decelerationRate = DecayConstants.DECELERATION_RATE.toDouble()
        val coefficient = (model.friction * model.physicalCoefficient).toDouble()
        // Distance is exp(rate / (rate − 1) × deceleration) scaled by friction ×
        // physicalCoefficient. The velocity's sign is applied before the distance is added to
        // target.
        val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(velocity) * distance + target
    }

    fun matches(event: CreateMsiExpenseContinuation): Boolean {
        val summaryTab = target as SummaryTab
        // A SummaryEvent matches whenever the tab accepts it, while a SyncSteps event must also
        // need review. Any other event type throws NoWhenBranchMatchedException.
        return when (event) {
            is SummaryEvent -> summaryTab.accepts(event)
            is SyncSteps -> summaryTab.accepts(event) && event.needsReview
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {

        @JvmField
        var reflectMethod: Method? = null

        private fun buildFlingModel(config: SheetConfig): FlingModel {
            // Friction comes from Attribute.minPosition, and physicalCoefficient grows linearly
            // with the config's density.
            val friction = Attribute.minPosition
            val model = FlingModel()
            model.friction = friction
            model.physicalCoefficient = config.density * 386.0878F * 160.0F * 0.84F
            return model
        }

        private fun buildCurves(
            modes: IntArray,
            stops: FloatArray,
            points: Array<FloatArray>,
        ): Array<Array<CurveSegment>> {
            // lastMode remembers the last explicit orientation, 1 or 2, so that code 3 can
            // alternate; mode is the value used for the current interval. Codes 0, 4 and 5 set
            // mode without touching lastMode, and unknown codes keep the previous mode. For
            // example, modes [1,3,3] give 1, 2, 1.
            var lastMode = 1
            var mode = 1
            // There is one outer entry per interval between consecutive stops, so points needs at
            // least stops.size rows.
            return Array(stops.size - 1) { index: Int ->
                // Mode code 3 flips between the two start orientations of the previous segment
                when (modes[index]) {
                    0 -> mode = 3
                    1 -> {
                        lastMode = 1
                        mode = lastMode
                    }
                    2 -> {
                        lastMode = 2
                        mode = lastMode
                    }
                    3 -> {
                        lastMode = if (lastMode == 1) 2 else 1
                        mode = lastMode
                    }
                    4 -> mode = 4
                    5 -> mode = 5
                }
                val controlPoints = points[index]
                val controlPoints2 = points[index + 1]
                val min = stops[index]
                val max = stops[index + 1]
                // Each segment pairs an x,y pair from this stop's points with the pair at the same
                // position in the next stop's points, spanning min to max.
                Array(controlPoints.size / 2 + controlPoints.size % 2) { segment: Int ->
                    CurveSegment(
                        mode,
                        min,
                        max,
                        controlPoints[segment * 2],
                        controlPoints[segment * 2 + 1],
                        controlPoints2[segment * 2],
                        controlPoints2[segment * 2 + 1],
                    )
                }
            }
        }
    }
}
