/*
 * Recomposes ShowIncomeStep with the captured onNext and viewModel in the given composer. The
 * flags are the captured changed value with its lowest bit set, passed through j1.p_2.K.
 */
package app.steps

import androidx.compose.runtime.Composer
import app.budget3.OnboardingScreens
import app.checkout3.DiscountViewModel

/** Restart block of OnboardingScreens.ShowIncomeStep: composes it again with the same arguments. */
class IncomeStepRestart(
    val changed: Int,
    val id: Int,
    val onNext: () -> Unit,
    val viewModel: DiscountViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        OnboardingScreens.ShowIncomeStep(onNext, viewModel, composer, j1.p_2.K(this.changed or 1))
    }
}
