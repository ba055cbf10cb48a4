/*
 * Runs one of four zero-argument actions chosen by kind, passing the values held in the two states
 * to callback or, in the last case, to ProductPicker.createProduct. The first constructor always
 * sets kind 3, which selects that last case.
 */
package app.expenses

import j1.z0_2
import app.expense.dialog.ProductPicker

class CategoryAction : xn.a_2 {
    val kind: Int
    val selectedState: z0_2
    val callback: xn.d_2
    val otherState: z0_2

    constructor(
        selectedState: z0_2,
        callback: xn.d_2,
        otherState: z0_2
    ) {
        this.kind = 3
        this.selectedState = selectedState
        this.callback = callback
        this.otherState = otherState
    }

    constructor(
        callback: xn.d_2,
        selectedState: z0_2,
        otherState: z0_2,
        kind: Int
    ) {
        this.kind = kind
        this.callback = callback
        this.selectedState = selectedState
        this.otherState = otherState
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null selection, because the !! throws otherwise. After the
                // callback the selection is set to null, so ExpenseAssignSheet, which branches on
                // this state, leaves its category panel.
                val selected = (selectedState.value as String?)!!
                val other = otherState.value as String?
                callback(selected, other)
                selectedState.value = null
                return Unit
            }
            1 -> {
                // Kind 1 passes both values through, nulls included, and changes no state.
                val selected = selectedState.value as String?
                val other = otherState.value as String?
                callback(selected, other)
                return Unit
            }
            2 -> {
                val first = selectedState.value as java.time.LocalDate?
                if (first != null) {
                    // The end date falls back to the start date when it is not set
                    val second = (otherState.value as java.time.LocalDate?) ?: first
                    callback(first, second)
                }
                return Unit
            }
            else -> {
                // The cast is to a non-null String, so a null selection throws here. The two
                // states reach createProduct in swapped order, otherState first.
                val query = ho.o_2.E0(selectedState.value as String).toString()
                ProductPicker.createProduct(callback, otherState, selectedState, query, "Otro")
                return Unit
            }
        }
    }
}
