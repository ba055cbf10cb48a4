/*
 * Draws the tap zone. AnimatedTapZone is a fixed-width circle whose background color animates
 * between the error color and the primary color depending on the marker type, and renderSurface
 * fills that circle. ShowTapZone picks portrait or landscape alignment from the tap zone for the
 * current device rotation. It then hands the marker, that alignment and a visibility flag to
 * VisualEffects inside a full-screen box.
 */
package app.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import tapzonemodel.TapZone
import theme.appColors

/**
 * Top-level values shared by this package: width fixes the circle's width, and padding also serves
 * as the light-theme shadow elevation.
 */
val width = 160.dp
val padding = 8.dp

@Composable
fun AnimatedTapZone(
    marker: UiMarker,
    onStart: () -> Unit,
    onEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isDarkMode = isSystemInDarkTheme()
    // BudgetRepository markers get the theme error color, and every other marker gets the app
    // primary color.
    val contentColor = when (marker) {
        is BudgetRepository -> MaterialTheme.colorScheme.error
        else -> appColors().primary
    }

    // When the marker changes between those two cases, the background fades to the new color
    // instead of switching at once.
    val animatedColor by animateColorAsState(
        targetValue = contentColor,
        label = "colorAnimation",
    )

    // The shadow is only drawn in light theme.
    val animatedModifier = modifier
        .width(width)
        .then(
            if (isDarkMode)
                Modifier
            else
                Modifier.shadow(padding, CircleShape)
        )
        .background(animatedColor, CircleShape)

    Box(modifier = animatedModifier) {
        renderSurface(
            marker = marker,
            onStart = onStart,
            onEnd = onEnd,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
fun ShowTapZone(
    marker: UiMarker,
    tapZone: TapZone,
    deviceRotation: DeviceRotation,
    onSuccessShown: () -> Unit,
    onErrorShown: () -> Unit,
) {
    // These are keyed on tapZone, so the lambdas are rebuilt only when a different tapZone
    // arrives, and each one reads its property only when called.
    val portraitValue = remember(tapZone) { { tapZone.isTopInPortrait } }
    val landscapeValue = remember(tapZone) { { tapZone.isTopInLandscape } }

    // Picks the value that matches the current device rotation.
    val isTopAligned = rememberForRotation(deviceRotation, portraitValue, landscapeValue)

    // The effects are hidden only while the marker is a StartingState; every other marker shows
    // them.
    val isVisible = marker !is StartingState

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        VisualEffects(
            tapZone = tapZone,
            marker = marker,
            isTopAligned = isTopAligned,
            isVisible = isVisible,
            onSuccessShown = onSuccessShown,
            onErrorShown = onErrorShown,
        )
    }
}
