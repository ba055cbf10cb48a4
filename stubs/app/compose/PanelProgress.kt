// Stand-in for the Stripe tap-to-pay panel's progress indicator (SDK not served).
package app.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
fun PanelProgress() = CircularProgressIndicator()
