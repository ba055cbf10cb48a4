// Adapter: o0.p0_2 is the constructor of androidx.compose.foundation.text.KeyboardActions (the release build's name); the name step gives onDone alone, the mask's set bits leave the other actions out.
package o0

import androidx.compose.foundation.text.KeyboardActions

/** KeyboardActions(onDone, onGo): mask bit 1 leaves onDone out, bit 2 onGo */
@Suppress("UNCHECKED_CAST")
fun p0_2(onDone: ((Any?) -> Unit)?, onGo: ((Any?) -> Unit)?, mask: Int): KeyboardActions =
    KeyboardActions(
        onDone = if (mask and 1 != 0 || onDone == null) null else ({ onDone(this) }),
        onGo = if (mask and 2 != 0 || onGo == null) null else ({ onGo(this) }),
    )
