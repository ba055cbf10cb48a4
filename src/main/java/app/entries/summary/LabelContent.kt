/*
 * Returns a composable lambda that renders a string resource in upper case, in the given color,
 * size and typeface.
 */
package app.entries.summary

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * The typeface must be non-null by composition time, because the !! throws otherwise.
 */
fun LabelContent(
    labelRes: Int,
    color: Color,
    fontSize: TextUnit,
    typeface: Typeface?,
): @Composable () -> Unit = {
    Text(
        text = stringResource(labelRes).uppercase(),
        color = color,
        fontSize = fontSize,
        fontFamily = FontFamily(typeface!!),
    )
}
