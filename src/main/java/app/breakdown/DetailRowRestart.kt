/*
 * Keeps DetailRow's arguments so the row can be composed again. invoke ignores its own changed and
 * passes the stored flags with the lowest bit set, plus the stored defaults.
 */
package app.breakdown

import androidx.compose.runtime.Composer
import app.budget3.OnboardingScreens

/** Restart block of OnboardingScreens.DetailRow: composes it again with the same arguments. */
class DetailRowRestart(
    val label: String,
    val value: String,
    val isTotal: Boolean,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        OnboardingScreens.DetailRow(label, value, isTotal, composer, j1.p_2.K(this.changed or 1), defaults)
    }
}
