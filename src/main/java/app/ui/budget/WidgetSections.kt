/*
 * Wraps the widget's Glance layout slots around BalanceCardContent and LabeledRowContent, whose
 * results are invoked here with the receiver scope, the current composer and 0. Each wrapper ties
 * one slot of the widget to one numbered case, so the layout code never deals with the case
 * numbers.
 */
package app.ui.budget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer

// The widget's sections under the names WidgetContent calls; each draws the first commit's piece:
// BalanceCardContent's cases (0 header, 1 available today, 2 spent today, 3 next payment) and
// LabeledRowContent (the progress bar).

/** The empty contents of the progress bar's two boxes (LabeledRowContent). */
object BarContents {
    val filled: @Composable () -> Unit = {}
    val track: @Composable () -> Unit = {}
}

@Composable
fun RowScope.WidgetHeader(data: WidgetData) {
    BalanceCardContent(data, 0).invoke(this, currentComposer, 0)
}

@Composable
fun ColumnScope.WidgetAmounts(data: WidgetData) {
    BalanceCardContent(data, 1).invoke(this, currentComposer, 0)
}

/** Filled segment of [progress] (0..1, at least 2%) of the bar's 292 dp, then the track. */
@Composable
fun RowScope.WidgetProgressBar(progress: Float) {
    // Progress is clamped to 0.02..1, scaled by 292 and truncated to a whole number. For example,
    // 0.5 gives 146, 0 gives 5 (from 5.84) and 1.5 gives 292.
    LabeledRowContent((progress.coerceIn(0.02f, 1f) * 292).toInt().toFloat()).invoke(this, currentComposer, 0)
}

/** Spent today at the start, the next payment at the end. */
@Composable
fun RowScope.WidgetFooter(data: WidgetData, footerLabel: String) {
    // Each case gets its own Column, so the weighted Spacer between them takes all the leftover
    // width.
    Column { BalanceCardContent(data, 2).invoke(this, currentComposer, 0) }
    Spacer(GlanceModifier.defaultWeight())
    Column { BalanceCardContent(data, 3).invoke(this, currentComposer, 0) }
}
