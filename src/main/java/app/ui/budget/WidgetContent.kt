/*
 * Lays out the budget widget inside GlanceTheme as a header row, centred amounts, a progress bar
 * and a footer. The two weighted spacers share the leftover height equally, so the amounts sit
 * centred vertically. placeholderDecoration builds a decoration for text fields.
 */
package app.ui.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding

@Composable
fun WidgetContent(data: WidgetData) {
    // This is a fraction from 0f to 1f, e.g. 0.7f when 70% of the budget is spent.
    val progress = data.spentPercent
    // The label is empty when the period bounds are missing or can't be parsed.
    val footerLabel = data.periodLabel
    GlanceTheme {
        Column(
            modifier = GlanceModifier
                .fillMaxSize()
                .background(GlanceTheme.colors.background)
                .padding(14.dp)
        ) {
            Row(
                modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                WidgetHeader(data)
            }
            Spacer(GlanceModifier.defaultWeight())
            Column(
                modifier = GlanceModifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                WidgetAmounts(data)
            }
            Spacer(GlanceModifier.defaultWeight())
            Row(modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 14.dp)) {
                WidgetProgressBar(progress)
            }
            // The fixed 6dp gap keeps the footer close to the progress bar whatever the widget's
            // height.
            Spacer(GlanceModifier.height(6.dp))
            Row(
                modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                WidgetFooter(data, footerLabel)
            }
        }
    }
}

/**
 * Text field decoration that shows [placeholder] while [value] is empty.
 */
fun placeholderDecoration(
    value: String,
    alpha: Float,
    placeholder: String
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    if (value.isEmpty()) {
        // The placeholder's alpha is 40% of the given one, e.g. 0.5 gives 0.2. innerTextField is
        // called whether or not the placeholder shows, so the field is always composed.
        Text(
            text = placeholder,
            color = Color.White.copy(alpha = alpha * 0.4f),
            fontSize = 13.sp
        )
    }
    innerTextField()
}
