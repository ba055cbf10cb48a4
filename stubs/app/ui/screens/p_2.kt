// Adapter: app.ui.screens.p_2 is androidx.compose.foundation ClickableKt (the release build's name); m is Modifier.clickable with its default mask.
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Only mask bit 1 is read; onClickLabel and role are used as passed.
 */
object p_2 {
    /** Modifier.clickable(enabled, onClickLabel, role, onClick): mask bit 1 takes enabled = true */
    @JvmStatic
    fun m(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<Any?>, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, role = role) { onClick() }
}
