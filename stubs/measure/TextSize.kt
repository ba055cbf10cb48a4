// Adapter: measure.TextSize is an invented name for the boxed androidx.compose.ui.unit.TextUnit a Glance TextStyle takes as its font size.
package measure

import androidx.compose.ui.unit.TextUnit

/** The font size as the nullable TextUnit of a TextStyle. */
fun TextSize(size: TextUnit): TextUnit? = size
