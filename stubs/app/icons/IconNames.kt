// Adapter: app.icons.Icons is an invented name for the onboarding step icons; ready() is the confirmation step's (StepFourIcon, material CheckCircle).
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    @JvmStatic
    fun ready(): ImageVector = StepFourIcon
}
