/*
 * Holds two unrelated sets of state in the same untyped fields, and which set is present depends
 * on the constructor used. The no-argument constructor fills the fields with reusable geometry
 * objects: four corner treatments, three groups of four matrices, paths, a point and float scratch
 * arrays. buildShapePath and edgeIntersectsCorner use these to trace an outline from four corners
 * and four edges. The payment constructor stores UI inputs, combines states into updateSkinTones
 * and launches a validation coroutine, and dispatchAction later reads those stored inputs. Each
 * method casts the fields to the types its own constructor stored, and the scratch objects are
 * reused on every buildShapePath call.
 */
package app.core2

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.card.CardTag
import app.card.ErrorEvent
import app.card.CardTagDismiss
import app.lock.function.SuspendFunction2
import app.content.ContentSource
import app.content.BoxedBoolean
import app.content.SyncConfig
import app.content.ListSource
import app.flow3.PageSource
import app.forms.FormHelper
import app.payment.PaymentMethodInfo
import app.coroutines3.CoroutineLauncher
import app.coroutines3.FlowOps
import app.summary.PaymentUiLambda
import app.coroutines3.ValidationRoutine
import app.mainthread.UiContext
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable
import java.util.ArrayList

class FlowHolder {
    /**
     * Holds the four corner EdgeTreatments in the geometry case, or the selected payment method
     * code read by dispatchAction in the payment case.
     */
    val suburbChoices: Serializable
    val floorNumber: Any
    val result: Any
    val state: Any
    val currentSkinTones: Any
    val intent: Any
    val viewModel: Any
    val inputState: Any
    val updateSkinTones: Any
    val reactions: Any
    val cells: Any
    /**
     * Enables the overlap check in buildShapePath; the no-argument constructor sets it to true.
     */
    val initialSkinTone: Boolean

    constructor() {
        val cornerPaths = arrayOfNulls<EdgeTreatment>(4)
        val cornerTransforms = arrayOfNulls<Matrix>(4)
        val edgeTransforms = arrayOfNulls<Matrix>(4)
        suburbChoices = cornerPaths
        floorNumber = cornerTransforms
        result = edgeTransforms
        state = PointF()
        currentSkinTones = Path()
        intent = Path()
        viewModel = EdgeTreatment()
        inputState = FloatArray(2)
        updateSkinTones = FloatArray(2)
        reactions = Path()
        cells = Path()
        initialSkinTone = true
        // The arrays are filled here so buildShapePath can index 0 to 3 without null checks. In
        // that method, index 0 is top-right, 1 bottom-right, 2 bottom-left and 3 top-left.
        for (index in 0 until 4) {
            cornerPaths[index] = EdgeTreatment()
            cornerTransforms[index] = Matrix()
            edgeTransforms[index] = Matrix()
        }
    }

    constructor(
        selectedPaymentMethodCode: String,
        l_title: PaymentMethodInfo,
        l_street: List<Any?>,
        l_postcode: SuspendFunction2,
        l_state: PageSource,
        functionUI: (String) -> Unit,
        maskData: FormHelper,
        maskBg: Boolean,
        processing: ContentSource,
        validationRequested: SyncConfig,
        paymentMethodIncentive: ListSource,
        paymentUIScope: CoroutineScope,
        uiContext: UiContext,
    ) {
        suburbChoices = selectedPaymentMethodCode
        floorNumber = l_title
        result = l_street
        state = l_postcode
        currentSkinTones = l_state
        intent = functionUI
        reactions = maskData
        initialSkinTone = maskBg
        cells = paymentUIScope
        viewModel = uiContext
        // inputState starts as a boxed false and is also one of the inputs to combineStates, so
        // updateSkinTones depends on it.
        inputState = BoxedBoolean.create(false)
        updateSkinTones =
            FlowOps.combineStates(
                processing,
                paymentMethodIncentive,
                inputState as ContentSource,
                PaymentUiLambda(20, this),
            )

        // The routine runs in paymentUIScope and is launched last, after every field has been
        // assigned.
        CoroutineLauncher.launch(paymentUIScope, null, ValidationRoutine(validationRequested, this, null, 1), 3)
    }

    @Suppress("UNCHECKED_CAST")
    fun buildShapePath(
        shapeAppearance: ShapeAppearance,
        cornerSizeOverrides: FloatArray?,
        interpolation: Float,
        bounds: RectF,
        boundsFunction: IsoDepTagReader?,
        path: Path,
    ) {
        // These casts assume the instance was built with the no-argument constructor.
        val edgeTransforms = result as Array<Matrix>
        val scratch = inputState as FloatArray
        val cornerPaths = suburbChoices as Array<EdgeTreatment>
        val cornerTransforms = floorNumber as Array<Matrix>
        // The output path, the overlap path and the bounds path are rewound so each call starts
        // empty. The bounds path then holds the rectangle that edges are cut against later.
        path.rewind()
        val overlappedEdgePath = currentSkinTones as Path
        overlappedEdgePath.rewind()
        val boundsPath = intent as Path
        boundsPath.rewind()
        boundsPath.addRect(bounds, Path.Direction.CW)

        for (index in 0 until 4) {
            val point = state as PointF
            // Without overrides, sizes come from the shape appearance. An overrides array must
            // hold at least four values, in the same corner order as the loop index.
            val cornerSize = if (cornerSizeOverrides == null) {
                when (index) {
                    1 -> shapeAppearance.bottomRightCornerSize
                    2 -> shapeAppearance.bottomLeftCornerSize
                    3 -> shapeAppearance.topLeftCornerSize
                    else -> shapeAppearance.topRightCornerSize
                }
            } else {
                AbsoluteCornerSize(cornerSizeOverrides[index])
            }
            val cornerTreatment = when (index) {
                1 -> shapeAppearance.bottomRightCorner
                2 -> shapeAppearance.bottomLeftCorner
                3 -> shapeAppearance.topLeftCorner
                else -> shapeAppearance.topRightCorner
            }
            val corner = cornerPaths[index]
            // Each corner treatment draws into its reused EdgeTreatment at a size scaled by
            // interpolation.
            cornerTreatment.onDrag(corner, interpolation, cornerSize.getCornerSize(bounds))
            // The rotation per index is (index + 1) % 4 * 90: index 0 gives 90, 1 gives 180, 2
            // gives 270 and 3 gives 0 degrees.
            val edgeAngle = ((index + 1) % 4 * 90).toFloat()
            cornerTransforms[index].reset()
            when (index) {
                1 -> point.set(bounds.right, bounds.bottom)
                2 -> point.set(bounds.left, bounds.bottom)
                3 -> point.set(bounds.left, bounds.top)
                else -> point.set(bounds.right, bounds.top)
            }
            // Rotating before translating means the corner is drawn in local coordinates, turned,
            // and then placed at its bounds corner.
            cornerTransforms[index].setTranslate(point.x, point.y)
            cornerTransforms[index].preRotate(edgeAngle)

            scratch[0] = cornerPaths[index].endX
            scratch[1] = cornerPaths[index].endY
            // This maps the corner's end point to view coordinates. The edge transform starts
            // there with the same angle, so each edge continues from where its corner ends.
            cornerTransforms[index].mapPoints(scratch)

            edgeTransforms[index].reset()
            edgeTransforms[index].setTranslate(scratch[0], scratch[1])
            edgeTransforms[index].preRotate(edgeAngle)
        }

        // The second pass builds the outline in order: it moves to the start of corner 0 and draws
        // a line to the start of each later corner.
        for (index in 0 until 4) {
            scratch[0] = 0.0f
            scratch[1] = cornerPaths[index].startY
            cornerTransforms[index].mapPoints(scratch)
            if (index == 0) {
                path.moveTo(scratch[0], scratch[1])
            } else {
                path.lineTo(scratch[0], scratch[1])
            }

            cornerPaths[index].applyToPath(cornerTransforms[index], path)

            // When a listener is present, this corner's shadow flag (bits 0 to 3) is cleared and a
            // snapshot is stored. The snapshot holds copies of the matrix and operation list, so
            // later reuse of the scratch objects leaves stored shadows unchanged.
            if (boundsFunction != null) {
                val cornerPath = cornerPaths[index]
                val cornerTransform = cornerTransforms[index]
                val listener = boundsFunction.target as LoadMode
                listener.shadowFlags.set(index, false)
                val cornerShadows = listener.cornerShadowOperations
                cornerPath.addShadowIfNeeded(cornerPath.endShadowAngle)
                val transformCopy = Matrix(cornerTransform)
                val operations = ArrayList(cornerPath.shadowOperations)
                cornerShadows[index] = ShapeEdgeSnapshot(operations, transformCopy)
            }

            val edgePath = reactions as Path
            val shapePath = viewModel as EdgeTreatment
            val nextIndex = (index + 1) % 4
            scratch[0] = cornerPaths[index].endX
            scratch[1] = cornerPaths[index].endY
            cornerTransforms[index].mapPoints(scratch)
            val nextScratch = updateSkinTones as FloatArray
            nextScratch[0] = 0.0f
            nextScratch[1] = cornerPaths[nextIndex].startY
            cornerTransforms[nextIndex].mapPoints(nextScratch)
            // The edge runs from this corner's end to the next corner's start, shortened by 0.001
            // and clamped at 0. For example, an end at (100,0) and a next start at (100,40) give
            // 39.999.
            val edgeLength = Math.max(
                Math.hypot(
                    (scratch[0] - nextScratch[0]).toDouble(),
                    (scratch[1] - nextScratch[1]).toDouble(),
                ).toFloat() - 0.001f,
                0.0f,
            )
            scratch[0] = cornerPaths[index].endX
            scratch[1] = cornerPaths[index].endY
            cornerTransforms[index].mapPoints(scratch)
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - scratch[1])
            } else {
                Math.abs(bounds.centerX() - scratch[0])
            }

            // The shared edge shape is reset to a straight line of edgeLength along local x, and
            // then placed by this edge's transform.
            shapePath.reset(0.0f, 270.0f, 0.0f)
            shapePath.lineTo(edgeLength, 0.0f)
            edgePath.reset()
            shapePath.applyToPath(edgeTransforms[index], edgePath)
            // edgeIntersectsCorner replaces edgePath with its intersection, so the second check
            // tests the already-intersected path. A matching edge goes into overlappedEdgePath
            // instead of the main path.
            if (initialSkinTone && (edgeIntersectsCorner(edgePath, index) || edgeIntersectsCorner(edgePath, nextIndex))) {
                edgePath.op(edgePath, boundsPath, Path.Op.DIFFERENCE)
                scratch[0] = 0.0f
                scratch[1] = shapePath.startY
                edgeTransforms[index].mapPoints(scratch)
                overlappedEdgePath.moveTo(scratch[0], scratch[1])
                shapePath.applyToPath(edgeTransforms[index], overlappedEdgePath)
            } else {
                shapePath.applyToPath(edgeTransforms[index], path)
            }

            if (boundsFunction != null) {
                val edgeTransform = edgeTransforms[index]
                val listener = boundsFunction.target as LoadMode
                // Edge shadow flags follow the corner flags, at bits 4 to 7.
                listener.shadowFlags.set(index + 4, false)
                val edgeShadows = listener.edgeShadowOperations
                shapePath.addShadowIfNeeded(shapePath.endShadowAngle)
                val transformCopy = Matrix(edgeTransform)
                val operations = ArrayList(shapePath.shadowOperations)
                edgeShadows[index] = ShapeEdgeSnapshot(operations, transformCopy)
            }
        }
        path.close()
        overlappedEdgePath.close()

        // Overlapping edges are joined to the outline by union only when at least one edge was
        // diverted.
        if (!overlappedEdgePath.isEmpty()) {
            path.op(overlappedEdgePath, Path.Op.UNION)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun edgeIntersectsCorner(edgePath: Path, index: Int): Boolean {
        // Rebuilds the corner path in the reused cells path, intersects edgePath with it in place,
        // and reports true when the intersection's bounds are non-empty.
        val cornerPath = cells as Path
        cornerPath.reset()
        (suburbChoices as Array<EdgeTreatment>)[index].applyToPath((floorNumber as Array<Matrix>)[index], cornerPath)
        val boundsInAdjacentRegion = RectF()
        edgePath.computeBounds(boundsInAdjacentRegion, true)
        cornerPath.computeBounds(boundsInAdjacentRegion, true)
        edgePath.op(cornerPath, Path.Op.INTERSECT)
        edgePath.computeBounds(boundsInAdjacentRegion, true)
        return !boundsInAdjacentRegion.isEmpty() || boundsInAdjacentRegion.width() > 1.0F && boundsInAdjacentRegion.height() > 1.0F
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchAction(effect: CardTag) {
        // This cast assumes the payment constructor, where suburbChoices holds the payment method
        // code.
        val linkedId = suburbChoices as String

        when (effect) {
            // A dismiss passes the code to functionUI, an error passes the error and the code to
            // the stored SuspendFunction2, and any other CardTag throws
            // NoWhenBranchMatchedException.
            CardTagDismiss -> (intent as (String) -> Unit)(linkedId)
            is ErrorEvent -> (state as SuspendFunction2).invoke(effect.error, linkedId)
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
