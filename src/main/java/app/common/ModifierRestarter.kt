/*
 * Implements Compose's restart callback as a function object that recomposes NoAlertsMessage with
 * the stored modifier.
 */
package app.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.NoAlertsMessage

/** Restart block of a composable taking only a modifier; kind 6 is NoAlertsMessage. */
class ModifierRestarter(val modifier: Modifier, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The stored change flags are or-ed with 1 before they are passed on.
     */
    override fun invoke(composer: Composer, force: Int) = NoAlertsMessage(modifier, composer, j1.p_2.K(changed or 1))
}
