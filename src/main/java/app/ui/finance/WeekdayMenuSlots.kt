/*
 * Keeps one fixed composable that shows a single Spanish label. It is created once in a singleton,
 * so every reader gets the same lambda instance.
 */
package app.ui.finance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The content slot of the income sheet's weekday box (DropdownContent.kt reads it as
 * ComposableSingletons.contentSlotAo). The first commit holds it in
 * app/ui/finance/ComposableSingletons.java as contentSlotAo, whose lambda (AccountSettingsLambda 19)
 * is a raw release-build Compose body that stays out of the build; the text is its.
 */
object WeekdayMenuSlots {
    val contentSlotAo: @Composable () -> Unit = { Text("D\u00eda de cobro") }
}
