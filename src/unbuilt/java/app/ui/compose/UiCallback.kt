/*
 * Bundles single-argument callbacks chosen by kind, with first to fourth and count holding the
 * values each branch casts back. Kind 0 stores an anchor's layout coordinates and derives its
 * width and the height available in the visible window frame. Kind 1 places column children by
 * cross-axis alignment, and kind 2 places three items in a row with an optional one beneath. Any
 * other kind applies a changed code-input value and moves focus forward. Two constructors fix kind
 * at 3 or 1; the general one takes kind from its caller and alone reaches kinds 0 and 2. The
 * states written in kinds 0 and 3 are MutableState objects held by whoever built the callback.
 */
package app.ui.compose

import android.graphics.Rect
import android.view.View
import codeinput.CodeInputState
import dynamite.CollectionHelpers
import focus.FocusRequester
import app.dispatch2.ColumnMeasurePolicy
import foundation.RowColumnParentData
import geometry.Bounds
import kotlin.jvm.functions.Function1
import layout.LayoutCoordinates
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import lists.ListAccess
import numbers.MathFunctions
import rects.RectFactory
import runtime.MutableIntState
import runtime.MutableState
import sizes.SizeConversions
import strings.StringChecks

class UiCallback : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val count: Int

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(count: Int, kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.kind = kind
        this.first = first
        this.count = count
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * For this input variant, count is passed to the handler and is also the base index for the
     * focus move.
     */
    constructor(
        previousValue: String,
        inputState: CodeInputState,
        count: Int,
        focusRequesters: List<*>,
        valueState: MutableState
    ) {
        kind = 3
        first = previousValue
        third = inputState
        this.count = count
        fourth = focusRequesters
        second = valueState
    }

    constructor(
        placeables: Array<Placeable>,
        policy: ColumnMeasurePolicy,
        count: Int,
        scope: MeasureScope,
        positions: IntArray
    ) {
        kind = 1
        first = placeables
        second = policy
        this.count = count
        third = scope
        fourth = positions
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Tracks the anchor's coordinates and the space left in the visible window frame.
            0 -> {
                val holder = first as AnchorViewHolder
                val coordinatesState = second as MutableState
                val widthState = third as MutableIntState
                val maxHeightState = fourth as MutableIntState
                val coordinates = p0 as LayoutCoordinates
                coordinatesState.value = coordinates
                // The upper 32 bits of the packed size are taken as the width.
                widthState.setIntValue((coordinates.size() shr 32).toInt())
                val view: View = holder.view
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val top = rect.top
                val bottom = rect.bottom
                // The coordinates just written are read back, and detached coordinates give zero
                // bounds.
                val value = coordinatesState.value as LayoutCoordinates?
                val bounds: Bounds = if (value != null && value.isAttached()) {
                    RectFactory.fromOffsetAndSize(value.localToWindow(0L), SizeConversions.toSize(value.size()))
                } else {
                    Bounds.ZERO
                }
                val n = count
                val i = top + n
                val i1 = bottom - n
                val boundsTop = bounds.top
                // count acts as a margin at both edges of the frame. If the anchor overlaps the
                // frame vertically, the larger gap above or below it is used; otherwise the whole
                // frame between the margins is used. Frame 0..1000, count 48 and anchor 300..350
                // give max(252, 602) = 602, and negative results are clamped to 0.
                val available = if (!(boundsTop > bottom) && !(bounds.bottom < top)) {
                    MathFunctions.roundToInt(Math.max(boundsTop - i, i1 - bounds.bottom))
                } else {
                    i1 - i
                }
                maxHeightState.setIntValue(Math.max(available, 0))
                Unit
            }
            // Places column children, aligned horizontally.
            1 -> {
                val placeables = first as Array<Placeable>
                val policy = second as ColumnMeasurePolicy
                val scope = third as MeasureScope
                val positions = fourth as IntArray
                val placementScope = p0 as PlacementScope
                var i = 0
                // positions supply the y of each child in order and must be at least as long as
                // placeables. A child's own cross-axis alignment overrides the policy's horizontal
                // alignment, and both use count as the width together with the scope's layout
                // direction.
                for (placeable in placeables) {
                    val next = i + 1
                    val parentData = placeable.parentData
                    val rowColumnData = parentData as? RowColumnParentData
                    val layoutDirection = scope.layoutDirection
                    val alignment = rowColumnData?.crossAxisAlignment
                    val n = count
                    PlacementScope.placeRelative(
                        placementScope,
                        placeable,
                        if (alignment != null) {
                            alignment.align(n, placeable.width, layoutDirection)
                        } else {
                            policy.horizontalAlignment.align(placeable.width, n, layoutDirection)
                        },
                        positions[i]
                    )
                    i = next
                }
                Unit
            }
            // Places three items side by side, vertically centred, and an optional one below.
            2 -> {
                val start = first as Placeable
                val middle = second as Placeable
                val end = third as Placeable
                val below = fourth as Placeable?
                val placementScope = p0 as PlacementScope
                val height = start.height
                val n1 = count
                // Each item is centred in a height of count by integer division, so count 48 and
                // height 20 put it at y 14; an odd remainder is dropped.
                PlacementScope.place(placementScope, start, 0, (n1 - height) / 2)
                val startWidth = start.width
                PlacementScope.place(placementScope, middle, startWidth, (n1 - middle.height) / 2)
                // x positions accumulate left to right: start sits at 0, middle at start's width,
                // and end at start's width plus middle's width.
                PlacementScope.place(placementScope, end, startWidth + middle.width, (n1 - end.height) / 2)
                if (below != null) {
                    // The optional item sits directly under the row at y = count, lined up with
                    // the middle item's left edge.
                    PlacementScope.place(placementScope, below, start.width, n1)
                }
                Unit
            }
            // Applies a changed input value and moves focus forward.
            else -> {
                val previousValue = first as String
                val inputState = third as CodeInputState
                val focusRequesters = fourth as List<*>
                val valueState = second as MutableState
                var s = p0 as String
                val value = valueState.value as String
                // valueState always takes the new text. The rest runs only when the text changed,
                // or when a single character differs from previousValue.
                val unchanged = value == s
                valueState.value = s
                if (!unchanged || s.length == 1 && s != previousValue) {
                    // When both the previous value and the new text are non-blank, the first
                    // character is dropped so only the newly typed one remains: previous "3" and
                    // input "37" leave "7".
                    if (!StringChecks.isBlank(previousValue) && !StringChecks.isBlank(s)) {
                        s = s.substring(1)
                    }
                    // An emptied string is applied only when the stored value had at most one
                    // character.
                    if (s.length != 0 || value.length <= 1) {
                        val handler = inputState.handler
                        val n = count
                        // applyInput returns how many cells to move forward, and focus goes to
                        // count plus that, capped at the last requester. Count 4 and advance 3
                        // with six requesters give index 5.
                        val advance = handler.applyInput(n, s)
                        if (advance > 0) {
                            val requester = ListAccess.getOrNull(
                                Math.min(n + advance, CollectionHelpers.lastIndex(focusRequesters)),
                                focusRequesters
                            ) as FocusRequester?
                            if (requester != null) {
                                // An IllegalStateException from requestFocus is swallowed, so a
                                // failed focus move does not abort input handling.
                                try {
                                    FocusRequester.requestFocus(requester)
                                } catch (ignored: IllegalStateException) {
                                }
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
