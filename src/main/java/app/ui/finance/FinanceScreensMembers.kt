package app.ui.finance

import androidx.compose.runtime.State

/** Members of the profile screen (FinanceScreens.kt) that the release build calls from other classes. */
object FinanceScreens {
    /** The value of ProfileScreen's isPremium state (the getter of its delegated property). */
    fun readFlag(state: State<*>): Boolean = state.value as Boolean
}
