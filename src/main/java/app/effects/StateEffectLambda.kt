/*
 * Function object for a composition effect. It captures the confirm callback and the onboarding
 * state, and each call reads the state's current value.
 */
package app.effects

import androidx.compose.runtime.State
import app.checkout3.OnboardingState

/**
 * Effect of ShowConfirmationStep, keyed on the state's completed flag: once the profile was saved
 * (completed), onConfirm moves on. It is the effect's suspend block as a (scope, continuation)
 * function and never suspends.
 */
class StateEffectLambda(
    val onConfirm: () -> Unit,
    val state: State<OnboardingState>,
    val continuation: Any?,
    val id: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The scope and continuation arguments are ignored. Only the completed flag at the moment of
     * the call decides whether onConfirm runs.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (state.value.completed) {
            onConfirm()
        }
        return Unit
    }
}
