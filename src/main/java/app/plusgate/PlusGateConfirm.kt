/*
 * A no-argument action for the gate's confirm, reading the admin and premium state at the moment
 * it runs.
 */
package app.plusgate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

/**
 * The Plus gate's confirm: hides the gate, then admins and premium users open the subscription in
 * the main graph; the others go through onNavigate to the paywall route.
 */
class PlusGateConfirm(
    private val navController: NavHostController,
    private val onNavigate: ((String) -> Unit)?,
    private val showPlusGate: MutableState<Boolean>,
    private val isAdmin: State<Boolean>,
    private val isPremium: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The gate is hidden in both branches, before any navigation.
        showPlusGate.value = false
        if (isAdmin.value || isPremium.value) {
            navController.navigate("premium/upgrade")
        } else {
            // With onNavigate null, a user who is neither admin nor premium only sees the gate
            // close.
            onNavigate?.invoke("premium/upgrade")
        }
    }
}
