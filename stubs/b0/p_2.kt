// Adapter: b0.p_2 is the release build's merged facade of androidx.compose.foundation modifiers (background, border, clickable, verticalScroll with its rememberScrollState); colors come as packed longs.
package b0

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

object p_2 {
    /** Modifier.background(color, shape) */
    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.border(width.dp, color, shape) */
    @JvmStatic
    fun h(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.clickable(enabled, onClickLabel, role, onClick): mask bits 1, 2 and 4 take the defaults */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = onClick as () -> Unit,
        )

    /** Modifier.verticalScroll(state, enabled) */
    @JvmStatic
    fun u(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)

    /** rememberScrollState(), run with the caller's composer */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t(composer: Composer): ScrollState {
        val remembered: @Composable () -> ScrollState = { rememberScrollState() }
        return (remembered as Function2<Composer, Int, ScrollState>).invoke(composer, 0)
    }
}
