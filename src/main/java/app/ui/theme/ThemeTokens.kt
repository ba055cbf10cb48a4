/*
 * A 50 percent corner radius rounds the shorter side's ends fully at any control height.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape

/** Shapes the onboarding's name step takes from the theme: pillShape rounds a control's ends fully. */
object ThemeTokens {
    @JvmField val pillShape = RoundedCornerShape(percent = 50)
}
