/*
 * Packs several no-argument callbacks into one class, where mode picks a branch and each of the
 * four untyped slots is cast to whatever that branch needs. Mode 0 reports a picked date range and
 * dismisses. Mode 3 combines three flows' current values. Modes 4 and 6 pass form state to a
 * callback, and the remaining modes assign fields or launch work on their target. invoke returns
 * the combined value only in mode 3, and Unit otherwise.
 */
package app.summary

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WidgetCallback private constructor(
    val mode: Int,
    val target: Any?,
    val context: Any?,
    val resultState: Any?,
    val widgetState: Any?
) : () -> Any? {
    /**
     * Slots are stored by name, so callers must put each object in the slot its mode casts from;
     * for example, mode 0 expects the range callback as target and the dismiss callback as
     * context.
     */
    constructor(target: Any?, context: Any?, resultState: Any?, widgetState: Any?, mode: Int) : this(mode, target, context, resultState, widgetState)

    // Same as the five-argument constructor, but takes the context argument last.
    constructor(target: Any?, resultState: Any?, widgetState: Any?, context: Any?, mode: Int, reordered: Boolean) : this(mode, target, context, resultState, widgetState)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val onRangeSelected = target as (Any?, Any?) -> Any?
                val onDismiss = context as () -> Any?
                val start = (resultState as MutableState<*>).value as LocalDate?
                val endDate = (widgetState as MutableState<*>).value as LocalDate?
                if (start != null && endDate != null) {
                    // This runs only when both states hold a date, so a half-picked range neither
                    // reports nor dismisses. The range is reported before dismissing.
                    onRangeSelected(start, endDate)
                    onDismiss()
                }
            }
            1 -> {
                val animator = target as g1.t6_2
                animator.e = context as z.b1
                animator.f = resultState as z.b1
                animator.c = widgetState as z.b1
            }
            2 -> {
                val animator = target as g1.t6_2
                val scope = resultState as CoroutineScope
                val endDrawingState = widgetState as z.b_2
                val onSheetClosed = context as () -> Any?
                val sheetState = animator.d
                val isFullyExpanded = sheetState.h.value == SheetValue.Expanded && sheetState.m().a.containsKey(SheetValue.PartiallyExpanded)

                if (isFullyExpanded) {
                    scope.launch(block = androidx.lifecycle.b_2(endDrawingState, null, 26))
                    scope.launch(block = g1.e4_2(animator, null, 0))
                } else {
                    scope.launch(block = g1.e4_2(animator, null, 1)).invokeOnCompletion(a1.c4_2(7, onSheetClosed))
                }
            }
            3 -> {
                val state1 = target as (Any?, Any?, Any?) -> Any?
                val state2 = context as StateFlow<*>
                val state3 = resultState as StateFlow<*>
                val state4 = widgetState as StateFlow<*>
                // Each flow's value is read at the moment of the call, so the result is a snapshot
                // taken in the order context, resultState, widgetState.
                return state1(state2.value, state3.value, state4.value)
            }
            4 -> {
                val viewModel = target as (Any?, Any?, Any?, Any?) -> Any?
                val amount = context as String?
                val date = resultState as MutableState<*>
                val desc = widgetState as MutableState<*>
                // The payment method is fixed to "CASH", and the date state must hold a String or
                // null for the cast to pass.
                viewModel(amount, date.value as String?, "CASH", desc.value as String?)
            }
            // Kind 5 (the profile's widget row) and its typed constructor are in WidgetPinCallback.kt.
            6 -> {
                val onConfirm = target as (Any?, Any?, Any?) -> Any?
                val dateMillis = resultState as MutableState<*>
                val amount = widgetState as MutableState<*>
                val sourceKey = context as MutableState<Any?>
                // Both states must hold non-null Strings because each is cast with as String. The
                // flag in context is set to false only after onConfirm returns.
                onConfirm(true, ho.v_2.X(dateMillis.value as String), ho.v_2.X(amount.value as String))
                sourceKey.value = false
            }
            else -> {
                val state1 = target as Number
                val state2 = context as z.e0_2
                val state3 = resultState as Number
                val state4 = widgetState as z.d0_2

                // Work is redone only when either incoming number differs from the stored m or n,
                // so a repeat call with the same pair changes nothing. Otherwise the new pair is
                // stored before q is rebuilt from it.
                if (state1 != state2.m || state3 != state2.n) {
                    state2.m = state1
                    state2.n = state3
                    val exclude = state2.o
                    state2.q = z.i1_2(state4, exclude, state1, state3, null)
                    state2.u.b.value = true
                    state2.r = false
                    state2.s = true
                }
            }
        }
        return Unit
    }
}
