/*
 * Wraps an onboarding step in a full-screen box painted with the shared vertical gradient and
 * fixed padding, then hands the step's arguments to OnboardingStepScreen. White is provided as the
 * default content color around the step, so texts and icons that set no color of their own come
 * out white on the dark background.
 */
package app.checkout3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import expenses.ui.ThemeColors
import theme.BrandColors

/**
 * The container of an onboarding step, as ExpenseScreens.kt and SavingsGoalScreen.kt call it (and
 * OnboardingScreens as OnboardingComposables.OnboardingScaffold): the step screen on the dark
 * gradient and padding of the name step (0xFF003D35 into the brand's teals), its content white, as
 * the steps draw their texts and fields.
 */
@Composable
fun OnboardingCard(
    step: Int,
    icon: ImageVector,
    title: String,
    subtitle: String,
    onBack: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
    lightContent: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier is extended here, so the inner step receives a plain Modifier and the
    // caller's modifier is never applied twice.
    Box(modifier.fillMaxSize().background(onboardingBackground).padding(start = 28.dp, top = 64.dp, end = 28.dp, bottom = 32.dp)) {
        // LocalContentColor only changes the default, so a component given an explicit color keeps
        // it.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            OnboardingStepScreen(step, icon, title, subtitle, Modifier, lightContent, onBack, content)
        }
    }
}

/** The name step's dark gradient, behind every onboarding step: 0xFF003D35 into the brand's teals. */
val onboardingBackground: Brush
    get() = Brush.verticalGradient(
        0.0f to Color(0xFF003D35),
        0.5f to BrandColors.primary,
        1.0f to Color(ThemeColors.secondaryColor.toULong()),
    )
