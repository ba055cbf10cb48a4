/*
 * Keeps ShowConfirmationStep's arguments so the step can be composed again later.
 */
package app.budget3

import androidx.compose.runtime.Composer
import app.checkout3.DiscountViewModel

/** Restart block of OnboardingScreens.ShowConfirmationStep: composes it again with the same arguments. */
class ConfirmationStepRestart(
    val onConfirm: () -> Unit,
    val onNavigate: kotlin.jvm.functions.Function1<*, *>?,
    val viewModel: DiscountViewModel,
    val changed: Int,
    val id: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed passed to invoke is ignored; the stored flags go in with the lowest bit set.
        OnboardingScreens.ShowConfirmationStep(onConfirm, onNavigate, viewModel, composer, j1.p_2.K(this.changed or 1))
    }
}
