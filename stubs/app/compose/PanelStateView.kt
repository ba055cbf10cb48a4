// Stand-in for the Stripe tap-to-pay panel's state view (SDK not served): the SDK's panel is not had, so it draws nothing.
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PanelStateView(state: PanelState, onFirst: () -> Unit, onSecond: () -> Unit, modifier: Modifier?) {
}
