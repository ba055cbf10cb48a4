/*
 * One function object picks between four behaviours by its fixed caseId, and every case uses the
 * same stored callback. Id 0 builds a clickable modifier, id 1 composes ExpenseFooter, id 2
 * measures a child, and any other id composes a sign-up card. The three untyped parameters are
 * cast differently in each case, so the caller must pass the types that case expects or the cast
 * throws. What comes back also differs: a Modifier, Unit, or a layout result.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ExpenseFooter
import expenses.ui.ComponentTokens

class ContentLambda(
    val caseId: Int,
    val callback: () -> Any?,
) : (Any?, Any?, Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    @androidx.compose.runtime.Composable
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (caseId) {
            // Returns a new clickable Modifier that runs the callback; the p1 modifier is cast but
            // not chained into the result.
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val indication = LocalIndication.current
                // Without an indication the click keeps its own remembered interaction source
                val interactionSource = if (indication != null) {
                    null
                } else {
                    remember {
                        MutableInteractionSource()
                    }
                }
                // The callback is cast to () -> Unit, so it must be a no-argument function here.
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = true,
                    onClick = callback as () -> Unit,
                )
            }
            1 -> {
                val animatedVisibility = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // Hands the callback to the footer as its action; the visibility scope and
                // composer are only cast.
                ExpenseFooter(callback as () -> Unit)
                Unit
            }
            2 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = c@ p3 as Constraints
                // In this case the callback must return a Dp, not an action. It is read on each
                // measure pass.
                val minHeight = callback.invoke() as Dp
                // The callback's height becomes the minimum height, kept within the incoming constraints
                val minHeightPx = constraints.constrainHeight(
                    if (minHeight != Dp.Unspecified) {
                        measureScope.run { minHeight.roundToPx() }
                    } else {
                        0
                    }
                )
                // Example: 48.dp at density 2 gives 96 px. With a max height of 80 this is
                // constrained to 80. If the Dp is unspecified, 0 is raised to the incoming minimum
                // height instead.
                val placeable = measurable.measure(
                    constraints.copy(
                        minHeight = minHeightPx,
                    )
                )
                // The layout takes the child's measured size and places the child at its top-left
                // corner. placeRelative mirrors that position in right-to-left layouts.
                measureScope.layout(
                    placeable.width,
                    placeable.height,
                ) {
                    placeable.placeRelative(0, 0)
                }
            }
            else -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // When flags has 0x10 set and 0x01 clear, the first argument is false. For
                // example, flags 0x10 gives false, while 0x11 and 0x00 give true.
                if (composer.shouldExecute(
                        (flags and 0x00000011) != 0x00000010,
                        flags and 0x00000001,
                    )
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = z1.b_2.y,
                    ) {
                        Text(
                            text = "Guarda tu progreso",
                            color = ComponentTokens.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = o3.x_2.w,
                        )

                        Text(
                            text = "Crea una cuenta gratuita para sincronizar tus datos y no perder nada.",
                            color = ComponentTokens.textSecondary,
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                        )

                        // Clipping before the background makes the accent fill follow the 12dp
                        // rounded corners instead of a square box.
                        val gradientModifier = (Modifier.fillMaxWidth(
                            fraction = 1.0f,
                        )
                            .clip(RoundedCornerShape(12.dp))
                            .background(ComponentTokens.accent))
                        // Clickable comes before the padding, so taps on the 12dp vertical padding
                        // also run the callback.
                        Box(
                            modifier = gradientModifier.clickable(
                                onClick = { callback() },
                            ).padding(vertical = 12.dp),
                            contentAlignment = z1.b_2.q,
                        ) {
                            Text(
                                text = "Crear cuenta gratis",
                                color = g2.t_2.f,
                                fontSize = 15.sp,
                                fontWeight = o3.x_2.w,
                            )
                        }
                    }
                } else {
                    // Skipped path: the composer jumps past this group and nothing is emitted
                    // again.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
