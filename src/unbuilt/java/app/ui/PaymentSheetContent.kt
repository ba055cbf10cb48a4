/*
 * Wraps a composable content lambda in a layout chosen by kind: a Row for 0, a Column inside
 * LinkContent for 1, and a plain Column for any other value.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PaymentSheetContent(
    // Receives RowScope for kind 0 and ColumnScope for the other kinds.
    private val content: @Composable Any.() -> Unit,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 ->
                Row(
                    modifier = h0.a2_2.c(Modifier, 1f),
                    horizontalArrangement = h0.i_2.b,
                    verticalAlignment = z1.b_2.w,
                ) {
                    // Called with the Row's RowScope as receiver, so content can use RowScope
                    // modifiers for its children.
                    content()
                }

            // LinkContent receives null as its first argument and a Column as its body.
            1 ->
                LinkContent(null) {
                    Column {
                        content()
                    }
                }

            else ->
                Column {
                    content()
                }
        }
    }
}
