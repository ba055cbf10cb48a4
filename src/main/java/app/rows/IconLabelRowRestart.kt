/*
 * Reruns OnboardingScreens.IconLabelRow with the captured arguments when its group restarts.
 */
package app.rows

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.budget3.OnboardingScreens

/** Restart block of OnboardingScreens.IconLabelRow: composes it again with the same arguments. */
class IconLabelRowRestart(
    val icon: ImageVector,
    val label: String,
    val value: String,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // this.changed is the stored value, not the parameter, which is ignored; its lowest bit is
        // set, so 0 becomes 1.
        OnboardingScreens.IconLabelRow(icon, label, value, composer, j1.p_2.K(this.changed or 1))
    }
}
