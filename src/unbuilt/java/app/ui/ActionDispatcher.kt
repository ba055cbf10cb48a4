/*
 * Turns three untyped arguments, a flag and a kind code into one of four deferred actions that run
 * on invoke. Kind 0 builds a SheetController that starts Hidden. Kind 1 wires a checkout
 * coordinator's content source into a CombinedFlow. Kind 2 either submits an expense entry or
 * moves on, and any other kind starts a payment. The secondary constructors fix kinds 0 and 1, so
 * kinds 2 and 3 come only through the primary constructor, whose caller must pass the types that
 * branch casts to.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.animation.SheetHost
import app.collect.CheckoutCoordinator
import app.collect.FlowAction
import app.coroutines.CoroutineLauncher
import app.expense.ui.ExpenseEditDeps
import app.expense.ui.RegisterExpenseState
import app.flow.ContentSource
import app.functions.Action
import app.ui2.Mapper
import app.runtime.ComposeState
import screen.CombinedFlow
import app.streams.FlowOps
import app.subscription2.PaymentFlow
import app.subscription2.PaymentState
import app.text.StringUtils
import app.units.SheetConfig

class ActionDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
    val kind: Int,
) : Action {

    constructor(first: CheckoutCoordinator, second: ContentSource, third: ContentSource, flag: Boolean) :
        this(first, second, third, flag, 1)

    constructor(first: SheetConfig, second: (Any?) -> Any, third: SheetHost, flag: Boolean) :
        this(first, second, third, flag, 0) {
        val hidden = SheetValue.Hidden
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val hidden = SheetValue.Hidden
                val config = first as SheetConfig
                val callback = second as (Any?) -> Any
                val host = third as SheetHost
                return SheetController(hidden, config, callback, host, flag)
            }
            1 -> {
                val coordinator = first as CheckoutCoordinator
                val otherSource = second as ContentSource
                val extraSource = third as ContentSource
                // The coordinator's source is combined with the second source and mapped twice
                // with different Mapper codes; these, the session state, the third source and a
                // FlowAction bound to the coordinator all go into one CombinedFlow.
                val source = coordinator.source
                val combined = FlowOps.combine(source as ContentSource, otherSource, Wrapper(29, 0.toByte()))
                val firstMapped = FlowOps.map(source as ContentSource, Mapper(11))
                val sessionState = coordinator.session.state
                val secondMapped = FlowOps.map(source as ContentSource, Mapper(12))
                return CombinedFlow(firstMapped, sessionState, secondMapped, extraSource, combined, FlowAction(coordinator, 0), flag)
            }
            2 -> {
                val expenseState = first as RegisterExpenseState
                val onSubmit = second as Action
                val deps = third as ExpenseEditDeps
                // Submit runs only when the flag is set and the input is not blank; otherwise
                // deps.proceed runs, and either way the action yields Unit.
                if (flag && !StringUtils.isBlank(expenseState.input)) {
                    onSubmit.invoke()
                } else {
                    deps.proceed()
                }
                return Unit
            }
            else -> {
                val paymentState = first as PaymentState
                val activity = second as Activity?
                val provider = third as ComposeState
                // With the flag set and the provider state holding "STRIPE", checkout runs as a
                // PaymentFlow coroutine in the view model scope; otherwise it starts directly on
                // the activity, and nothing happens when the activity is null.
                if (flag && (provider.getValue() as String?) == "STRIPE") {
                    CoroutineLauncher.launch(paymentState.viewModelScope, null, PaymentFlow(paymentState, null, 2), 3)
                } else if (activity != null) {
                    paymentState.checkout.start(activity)
                }
                return Unit
            }
        }
    }
}
