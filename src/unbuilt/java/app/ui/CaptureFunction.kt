/*
 * Bundles four unrelated callbacks behind one function type, chosen by caseIndex at construction,
 * with six captured values whose types depend on the case. Case 0 draws a rounded square and a
 * partly drawn check mark, reusing path objects held in a PaymentOptionsState. Case 1 places a row
 * of placeables in a box, and case 2 wraps a sheet item into composable content and passes it on.
 * Any other index handles a text field change: it stores selection and composition and reports a
 * type found in the text.
 */
package app.ui

import app.ui3.AddressSectionType
import address.GenerativeAIType
import app.ui3.ListComposables
import app.dispatch2.BoxMeasure
import box.BoxMeasurePolicy
import composition.ComposableLambda
import concurrency.CoroutineScope
import content.SheetItem
import drawing.DrawScope
import drawing.Fill
import drawing.Stroke
import graphics.Color
import input.TextFieldValue
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max
import layout.IntrinsicMeasureScope
import layout.MeasureScope
import layout.Measurable
import layout.Placeable
import layout.PlacementScope
import numeric.Interpolation
import runtime.ComposeState
import runtime.MutableState
import app.summary.SheetContentLambda
import text.TextRange

class CaptureFunction : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke; 0, 1 and 2 have their own branches and every other value takes
     * the text branch.
     */
    val caseIndex: Int
    /**
     * The captured values are cast again on each call, so the caller must supply the types that
     * caseIndex's branch expects, or invoke throws ClassCastException.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?
    val captured5: Any?
    val captured6: Any?

    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        captured5: Any?,
        captured6: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured5 = captured5
        this.captured6 = captured6
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state: PaymentOptionsState = captured1 as PaymentOptionsState
                val o1: ComposeState = captured2 as ComposeState
                val p: ComposeState = captured3 as ComposeState
                val q: ComposeState = captured4 as ComposeState
                val r: ComposeState = captured5 as ComposeState
                val s: ComposeState = captured6 as ComposeState
                val drawScope: DrawScope = p1 as DrawScope
                // The stroke width is floored to whole pixels, so 2.6 px becomes 2.
                val strokeW: Float = floor(drawScope.toPx(Dimens.strokeWidth).toDouble()).toFloat()
                val fillColor: Long = (o1.value as Color).value
                val borderColor: Long = (p.value as Color).value
                val cornerRadius: Float = drawScope.toPx(Dimens.cornerRadius)
                val halfStroke: Float = strokeW / 2f
                val lineStyle: Stroke = Stroke(width = strokeW)
                // The high 32 bits of the packed size hold a float. Every packed pair below
                // repeats one float in both halves, so the boxes are square and their offsets
                // diagonal.
                val w: Float = Float.fromBits((drawScope.size shr 32).toInt())
                val fill = Fill
                if (Color.areEqual(fillColor, borderColor)) {
                    // Fill and border share a color: one filled rounded box is enough
                    drawScope.drawRoundRect(
                        color = fillColor,
                        size = (w.toRawBits().toLong() shl 32) or (w.toRawBits().toLong() and 0xffffffffL),
                        cornerRadius = (cornerRadius.toRawBits().toLong() shl 32) or
                            (cornerRadius.toRawBits().toLong() and 0xffffffffL),
                        style = fill
                    )
                } else {
                    // Example: w 48, stroke 2 and radius 8 put the fill at (2, 2) with size 44 and
                    // radius 6, inside the border.
                    val innerSize: Float = w - 2 * strokeW
                    // Clamped so that a stroke wider than the corner radius cannot give a negative
                    // radius.
                    val innerRadius: Float = max(0f, cornerRadius - strokeW)
                    drawScope.drawRoundRect(
                        color = fillColor,
                        topLeft = (strokeW.toRawBits().toLong() shl 32) or
                            (strokeW.toRawBits().toLong() and 0xffffffffL),
                        size = (innerSize.toRawBits().toLong() shl 32) or
                            (innerSize.toRawBits().toLong() and 0xffffffffL),
                        cornerRadius = (innerRadius.toRawBits().toLong() shl 32) or
                            (innerRadius.toRawBits().toLong() and 0xffffffffL),
                        style = fill
                    )
                    // The border is stroked along a line inset by half a stroke. With the numbers
                    // above it sits at (1, 1) with size 46 and radius 7, and its 2 px line covers
                    // 0 to 48.
                    val borderSize: Float = w - strokeW
                    val borderRadius: Float = cornerRadius - halfStroke
                    drawScope.drawRoundRect(
                        color = borderColor,
                        topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                            (halfStroke.toRawBits().toLong() and 0xffffffffL),
                        size = (borderSize.toRawBits().toLong() shl 32) or
                            (borderSize.toRawBits().toLong() and 0xffffffffL),
                        cornerRadius = (borderRadius.toRawBits().toLong() shl 32) or
                            (borderRadius.toRawBits().toLong() and 0xffffffffL),
                        style = lineStyle
                    )
                }
                val color: Long = (q.value as Color).value
                val progress: Float = (r.value as Number).toFloat()
                val interpSpeed: Float = (s.value as Number).toFloat()
                val checkStyle: Stroke = Stroke(width = strokeW, cap = 2)
                // h comes from the same high 32 bits as w and scales every check-mark point.
                val h: Float = Float.fromBits((drawScope.size shr 32).toInt())
                // Each coordinate is interpolated toward 0.5 by the s value, so the middle and end
                // points move toward the vertical middle. The start y is 0.5 either way.
                val midX: Float = Interpolation.lerp(0.4f, 0.5f, interpSpeed)
                val midY: Float = Interpolation.lerp(0.7f, 0.5f, interpSpeed)
                val startY: Float = Interpolation.lerp(0.5f, 0.5f, interpSpeed)
                val endY: Float = Interpolation.lerp(0.3f, 0.5f, interpSpeed)
                // path, pathMeasure and segmentPath live in state and are reused on every draw, so
                // both paths are reset first; otherwise segments from earlier frames would pile
                // up.
                state.path.reset()
                val path = state.path
                path.moveTo(0.2f * h, startY * h)
                path.lineTo(midX * h, midY * h)
                path.lineTo(0.8f * h, h * endY)
                val measure = state.pathMeasure
                measure.setPath(path)
                val segment = state.segmentPath
                segment.reset()
                // Only the part of the check mark given by the progress is drawn
                measure.getSegment(0f, measure.platformMeasure.length * progress, segment)
                // Example: progress 0.5 draws the first half of the path's length.
                drawScope.drawPath(
                    path = state.segmentPath,
                    color = color,
                    style = checkStyle
                )
                return Unit
            }
            // Placement pass for a box: placeables and measurables share indices, and every
            // placeable goes through placeInBox with the same direction, IntRef values and
            // alignment.
            1 -> {
                val n: Array<Placeable?> = captured1 as Array<Placeable?>
                val o1: List<*> = captured2 as List<*>
                val p: IntrinsicMeasureScope = captured3 as MeasureScope
                val q: Ref.IntRef = captured4 as Ref.IntRef
                val r: Ref.IntRef = captured5 as Ref.IntRef
                val s: BoxMeasurePolicy = captured6 as BoxMeasurePolicy
                val scope: PlacementScope = p1 as PlacementScope
                // i pairs each placeable with the measurable at the same index, so o1 must be at
                // least as long as n, and every entry of n must be non-null for the cast.
                var i = 0
                for (item in n) {
                    BoxMeasure.placeInBox(
                        scope,
                        item as Placeable,
                        o1[i] as Measurable,
                        p.layoutDirection,
                        q.element,
                        r.element,
                        s.alignment
                    )
                    i++
                }
                return Unit
            }
            // The item, the coroutine scope and the four callbacks are captured in a
            // SheetContentLambda, and the result is handed to n as composable content.
            2 -> {
                val n: Function1<Any?, Any?> = captured1 as Function1<Any?, Any?>
                val o1: CoroutineScope = captured2 as CoroutineScope
                val p: Function1<Any?, Any?> = captured3 as Function1<Any?, Any?>
                val q: Function1<Any?, Any?> = captured4 as Function1<Any?, Any?>
                val r: Function1<Any?, Any?> = captured5 as Function1<Any?, Any?>
                val s: Function1<Any?, Any?> = captured6 as Function1<Any?, Any?>
                val item: SheetItem = p1 as SheetItem
                val content = SheetContentLambda(item, o1, p, q, r, s)
                n.invoke(ComposableLambda(content, true, 185974498))
                return Unit
            }
            else -> {
                // Text change handler: q holds a stored text that the new text is compared with, p
                // the type passed to isTypeChange, and r and s receive selection and composition.
                val n: AddressSectionType = captured1 as AddressSectionType
                val o1: Function1<Any?, Any?> = captured2 as Function1<Any?, Any?>
                val p: ComposeState = captured3 as MutableState
                val q: ComposeState = captured4 as MutableState
                val r: MutableState = captured5 as MutableState
                val s: MutableState = captured6 as MutableState
                val newValue: TextFieldValue = p1 as TextFieldValue
                val text: String = newValue.annotatedString.text
                val isValid: Boolean = ListComposables.isTypeChange(
                    p.value as GenerativeAIType?, q.value as String?, text
                )
                // Selection and composition are kept only when the text is unchanged, as on a pure
                // cursor move, or when isTypeChange accepts it; otherwise they are not stored. q
                // itself is not written here.
                if (text == q.value as String? || isValid) {
                    val selection = newValue.selection
                    r.value = TextRange(selection)
                    s.value = newValue.composition
                }
                // Only accepted text is looked up, and a null type from typeFor sends nothing to
                // o1.
                if (isValid) {
                    val type: GenerativeAIType? = n.typeFor(text)
                    if (type != null) {
                        o1.invoke(type)
                    }
                }
                return Unit
            }
        }
    }
}
