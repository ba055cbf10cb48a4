// Adapter: impl is androidx.navigation.NavController's implementation as the release build reaches it (the controller itself here).
package nav

import androidx.navigation.NavController

val NavController.impl: NavController get() = this
