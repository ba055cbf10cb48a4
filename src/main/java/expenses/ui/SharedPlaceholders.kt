/*
 * Provides loading placeholders made of pulsing bars, a rounded square badge showing the
 * ClockHandsDrawer figure in white, a color lookup for DecisionState and a screen-height scale
 * factor. SummaryPanel places one ShimmerBox above two cards, and each card's content lambda
 * stacks two more ShimmerBoxes. Every ShimmerBox runs its own infinite alpha animation.
 * ProgressPanel wraps ClockHands, which gives Canvas a ClockHandsDrawer that is kept across
 * recompositions.
 */
package expenses.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.budget.DecisionState

/**
 * Typed with a ColumnScope receiver so it can be passed directly as a Card's content. It differs
 * from placeholderStyleAlt only in the second bar's height, 28 dp versus 20 dp.
 */
val placeholderStyle: @Composable (ColumnScope.() -> Unit) = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ShimmerBox(modifier = Modifier.width(120.dp), height = 12.dp)
        ShimmerBox(modifier = Modifier.fillMaxWidth(), height = 28.dp)
    }
}

val placeholderStyleAlt: @Composable (ColumnScope.() -> Unit) = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ShimmerBox(modifier = Modifier.width(120.dp), height = 12.dp)
        ShimmerBox(modifier = Modifier.fillMaxWidth(), height = 20.dp)
    }
}

@Composable
fun SummaryPanel() {
    // The two padding calls add up, leaving 8 + 96 = 104 dp below the content and 8 dp above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .padding(bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerBox(modifier = Modifier.width(160.dp), height = 14.dp)
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            content = placeholderStyle
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            content = placeholderStyleAlt
        )
    }
}

@Composable
fun ShimmerBox(modifier: Modifier, height: Dp) {
    // Alpha moves from 0.35 to 0.7 over 900 ms, then back over another 900 ms, and repeats for as
    // long as the box stays composed.
    val transition = rememberInfiniteTransition(label = "shimmer")
    val alpha by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(900),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )
    // The caller's modifier is applied first, so its width and padding come before the fixed
    // height, clip and tinted background.
    Box(
        modifier = modifier
            .height(height)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = alpha))
    )
}

@Composable
@JvmName("ProgressPanel")
fun ProgressPanel(modifier: Modifier = Modifier, size: Dp) {
    // Inset and corner radius both scale with size: at 60 dp the figure is inset 8.4 dp on every
    // side and the corners round at about 16 dp.
    val ring = size * 0.14f
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(size * 0.267f))
            .background(Color(ThemeColors.primaryColor.toULong())),
        contentAlignment = Alignment.Center
    ) {
        ClockHands(
            modifier = Modifier
                .fillMaxSize()
                .padding(ring),
            barColor = Color.White,
            curveColor = Color.White.copy(alpha = 0.75f)
        )
    }
}

@Composable
fun ClockHands(modifier: Modifier, barColor: Color, curveColor: Color) {
    // The drawer is remembered without keys, so it keeps the colors from the first composition
    // even if later calls pass different ones.
    Canvas(
        modifier = modifier.fillMaxSize(),
        onDraw = remember { ClockHandsDrawer(barColor, curveColor) }
    )
}

/**
 * Because this when has no else branch, adding a DecisionState value requires adding a branch
 * here.
 */
fun DecisionState.colorFor() = when (this) {
    DecisionState.POSITIVE -> ThemeColors.inverseColor
    DecisionState.WARNING -> ThemeColors.onPrimaryColor
    DecisionState.CRITICAL -> ThemeColors.onTertiaryColor
    DecisionState.NO_MARGIN -> ThemeColors.dividerColor
}

@Composable
fun screenScale(): Float {
    val heightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    // A 612 dp screen gives a ratio of 0.9 and 1 − 0.1 × 1.4 = 0.86. A 340 dp screen gives 0.3,
    // which is raised to 0.8. Any screen of 680 dp or more returns 1.
    val baseline = 680f
    val ratio = heightDp / baseline
    // Shrinks faster than the screen below the baseline height
    val effective = if (ratio >= 1f) ratio else 1f - (1f - ratio) * 1.4f
    return effective.coerceIn(0.8f, 1f)
}
