/*
 * Chooses a transition for a navigation change. Variant 0 reads the destination of the entry in
 * targetState and returns a PaymentOptionsState. Any other variant reads the entry in initialState
 * and returns a BudgetRepository. In both, primaryTransition is used only when the navigator
 * reports no transition in progress and isPop is false. Otherwise fallbackTransition is used.
 */
package navigation.compose

import app.functions.ClientSecretResolver
import app.transition.BudgetRepository
import app.transition.PaymentOptionsState
import app.transition.TransitionScope
import navigation.NavBackStackEntry
import navigation.NavDestination
import runtime.MutableState

class TransitionSelector(
    val navigator: ComposeNavigator,
    val fallbackTransition: (TransitionScope) -> Any?,
    val primaryTransition: (TransitionScope) -> Any?,
    val isPop: MutableState<Boolean>,
    val variant: Int
) : (TransitionScope) -> Any? {
    override fun invoke(p1: TransitionScope): Any? {
        return when (variant) {
            0 -> {
                // Throws ClassCastException if the target entry's destination is not a
                // ComposeDestination.
                val d = (p1.targetState as NavBackStackEntry).destination as ComposeDestination
                // ComposeNavigator sets this flag true in popBackStack and false after navigate,
                // so after a pop the fallback is chosen until the next navigate call.
                val result = if (!navigator.transitionInProgress.value && !isPop.value) {
                    NavDestination.companionFlag
                    // walks the destination hierarchy without picking a per-destination transition
                    for (parent in ClientSecretResolver.hierarchy(d)) {
                        parent as NavDestination
                    }
                    // The lambda's result must be a PaymentOptionsState, or the cast throws.
                    primaryTransition(p1) as PaymentOptionsState
                } else {
                    NavDestination.companionFlag
                    for (parent in ClientSecretResolver.hierarchy(d)) {
                        parent as NavDestination
                    }
                    fallbackTransition(p1) as PaymentOptionsState
                }
                result
            }
            else -> {
                // Same choice, keyed on the entry being left, and again requiring a
                // ComposeDestination.
                val d = (p1.initialState as NavBackStackEntry).destination as ComposeDestination
                val result = if (!navigator.transitionInProgress.value && !isPop.value) {
                    NavDestination.companionFlag
                    for (parent in ClientSecretResolver.hierarchy(d)) {
                        parent as NavDestination
                    }
                    // Here the lambda's result must be a BudgetRepository, or the cast throws.
                    primaryTransition(p1) as BudgetRepository
                } else {
                    NavDestination.companionFlag
                    for (parent in ClientSecretResolver.hierarchy(d)) {
                        parent as NavDestination
                    }
                    fallbackTransition(p1) as BudgetRepository
                }
                result
            }
        }
    }
}
