// Stand-in for the Stripe tap-to-pay panel's overlay (SDK not served): the SDK's overlay is not had, so it draws nothing.
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import position.RelativePosition

@Composable
fun PanelOverlay(maxWidth: Dp, maxHeight: Dp, position: RelativePosition, overBudget: Boolean, flag: Boolean, data: Any?) {
}
