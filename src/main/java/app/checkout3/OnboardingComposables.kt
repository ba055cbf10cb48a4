/*
 * Draws the onboarding step screens. These are a step header that rescales layout density, a
 * progress indicator of numbered circles joined by lines, and a banner asking the user to
 * reconnect and retry. OnboardingStepScreen wraps everything in a density override and lays out
 * ProgressSteps, the icon, the title, the subtitle and the caller's content in one column, so
 * every size below it scales together. ProgressSteps works out each circle's state from
 * currentStep alone, animates the color changes and reports taps through onStepSelected.
 * ConnectionRetryContent holds no state and only reports taps through onRetry.
 */
package app.checkout3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachMoney
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.CompletedStepIcon
import app.icons.StepFourIcon
import app.icons.StepThreeIcon
import app.icons.StepTwoIcon
import expenses.ui.AccentColor as PrimaryColor
import expenses.ui.screenScale

private val stepIcons = listOf(
    Icons.Outlined.AttachMoney,
    StepTwoIcon,
    StepThreeIcon,
    StepFourIcon
)

@Composable
fun ConnectionRetryContent(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The banner is a fixed circular badge, a text column and a retry chip. Clip comes before
    // background so the fill follows the rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(Color(0xFFFEF9F0))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Color(0xFFFEF3C7)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "📡",
                fontSize = 15.sp
            )
        }
        // weight(1f) lets the two message lines wrap within the width left after the badge and
        // chip are measured, instead of pushing the chip off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Necesitas conexión para finalizar la configuración",
                color = Color(0xFF92400E),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = "Revisa tu Wi-Fi o datos móviles e inténtalo de nuevo",
                color = Color(0xFFB45309),
                fontSize = 11.sp
            )
        }
        // clickable sits before padding, so the whole padded chip, not only its text, takes the
        // tap, and the earlier clip bounds the ripple.
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .background(Color(0xFFE6F4F2))
                .clickable(onClick = onRetry)
                .padding(horizontal = 10.dp, vertical = 6.dp)
        ) {
            Text(
                text = "Reintentar",
                color = PrimaryColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

@Composable
fun OnboardingStepScreen(
    step: Int,
    icon: ImageVector,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    lightContent: Boolean = false,
    onStepSelected: ((Int) -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    // Rescales the step layout while keeping the current font scale
    val density = LocalDensity.current
    // Only density is replaced, so both dp and sp sizes shrink or grow by screenScale() while the
    // user's font setting still applies. For example, with density 2.0 and a factor of 0.9, the
    // 28.dp progress circles draw at 50.4 px instead of 56.
    CompositionLocalProvider(
        LocalDensity provides Density(density.density * screenScale(), density.fontScale)
    ) {
        Column {
            ProgressSteps(
                currentStep = step,
                lightContent = lightContent,
                onStepSelected = onStepSelected
            )
            Icon(
                imageVector = icon,
                contentDescription = null
            )
            Text(text = title)
            Text(text = subtitle)
            content()
        }
    }
}

@Composable
fun ProgressSteps(
    currentStep: Int,
    totalSteps: Int = 4,
    lightContent: Boolean,
    onStepSelected: ((Int) -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Steps are 1-based against currentStep. With currentStep = 3 and totalSteps = 4, steps 1
        // and 2 are completed, step 3 is active and step 4 is pending. A currentStep of 0 leaves
        // every step pending, and any value above totalSteps marks every step completed.
        for (index in 0 until totalSteps) {
            val stepIndex = index + 1
            val isCompleted = stepIndex < currentStep
            val isActive = stepIndex == currentStep

            val activeCircleColor = if (lightContent) Color.White else MaterialTheme.colorScheme.primary
            val inactiveCircleColor = if (lightContent) Color.White.copy(alpha = 0.3f) else MaterialTheme.colorScheme.surfaceVariant
            val activeContentColor = if (lightContent) PrimaryColor else MaterialTheme.colorScheme.onPrimary
            val inactiveContentColor = if (lightContent) Color.White.copy(alpha = 0.5f) else MaterialTheme.colorScheme.onSurfaceVariant
            val doneLineColor = if (lightContent) Color.White else MaterialTheme.colorScheme.primary
            val pendingLineColor = if (lightContent) Color.White.copy(alpha = 0.3f) else MaterialTheme.colorScheme.outlineVariant

            // Each color fades over 300 ms toward its target when the step's state changes, so
            // moving from step 2 to 3 fades the third circle in. Completed and active steps share
            // circle and content colors and differ only by check icon versus number.
            val circleColor by animateColorAsState(
                targetValue = if (isCompleted || isActive) activeCircleColor else inactiveCircleColor,
                animationSpec = tween(300),
                label = "c$stepIndex"
            )
            val contentColor by animateColorAsState(
                targetValue = if (isCompleted || isActive) activeContentColor else inactiveContentColor,
                animationSpec = tween(300),
                label = "cc$stepIndex"
            )
            // A connector takes the done color only when the step to its left is completed. With
            // currentStep = 3, the lines after steps 1 and 2 are done and the line after step 3
            // stays pending.
            val lineColor by animateColorAsState(
                targetValue = if (isCompleted) doneLineColor else pendingLineColor,
                animationSpec = tween(300),
                label = "l$index"
            )

            // Only completed steps can be revisited
            val clickModifier = if (isCompleted && onStepSelected != null) {
                // With a null onStepSelected no circle is tappable, and the callback receives the
                // 1-based step number.
                Modifier.clickable { onStepSelected(stepIndex) }
            } else {
                Modifier
            }

            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(circleColor)
                    .then(clickModifier),
                contentAlignment = Alignment.Center
            ) {
                if (isCompleted) {
                    Icon(
                        imageVector = CompletedStepIcon,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = contentColor
                    )
                } else {
                    Text(
                        text = stepIndex.toString(),
                        color = contentColor,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // No connector follows the last step. The weight(1f) connectors split the width left
            // after the fixed circles evenly, three equal lines for four steps.
            if (index < totalSteps - 1) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(2.dp)
                        .background(lineColor)
                )
            }
        }
    }
}
