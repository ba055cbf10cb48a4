/*
 * Runs nothing when invoked, whatever kind it was built with, so passing it as a completion
 * callback adds no work.
 */
package app.callbacks

/**
 * The action ProfileContent passes to PlannerViewModel.reloadExpenses once the list is saved. Kind 21
 * does nothing, like the `{}` the built sheets pass through updateFixedExpense.
 */
class Callback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
