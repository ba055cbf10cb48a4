// Adapter: o0.q0_2 is the constructor of androidx.compose.foundation.text.KeyboardOptions (the release build's name), capitalization and keyboard type as ordinals, the IME action as its value; a set mask bit takes the default.
package o0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)

/**
 * Indexed by the action's value, from None 0 to Done 7; Unspecified's value -1, which ImeAction
 * holds, throws here unless mask bit 8 is set.
 */
private val imeActions = listOf(
    ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done,
)

private val capitalizations = listOf(
    KeyboardCapitalization.None, KeyboardCapitalization.Characters, KeyboardCapitalization.Words, KeyboardCapitalization.Sentences,
)

/** KeyboardOptions(capitalization, keyboardType, imeAction); mask bit 1 takes the default capitalization, bit 4 the default type, bit 8 the default action */
fun q0_2(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions =
    KeyboardOptions(
        capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else capitalizations[capitalization],
        keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardTypes[keyboardType],
        imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeActions[imeAction],
    )
