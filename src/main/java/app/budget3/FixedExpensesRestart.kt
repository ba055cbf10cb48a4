/*
 * Keeps ShowFixedExpensesStep's two callbacks and its flags so the step can be composed again.
 */
package app.budget3

import androidx.compose.runtime.Composer

/** Restart block of OnboardingScreens.ShowFixedExpensesStep: composes it again with the same arguments. */
class FixedExpensesRestart(
    val changed: Int,
    val id: Int,
    val onNext: (String) -> Unit,
    val onSkip: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the stored flags with the lowest bit set, not the changed passed to invoke.
        OnboardingScreens.ShowFixedExpensesStep(onNext, onSkip, composer, j1.p_2.K(this.changed or 1))
    }
}
