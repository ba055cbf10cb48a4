// Stand-in for the Stripe tap-to-pay panel's state (SDK not served): loading, or ready with its data.
package app.compose

sealed class PanelState

object PanelLoading : PanelState()

class PanelReady(val data: Any?) : PanelState()
