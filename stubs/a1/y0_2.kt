// Adapter: a1.y0_2 is androidx.compose.material.ButtonDefaults (the release build's name); b and c are its MinWidth and MinHeight in dp.
package a1

import androidx.compose.material.ButtonDefaults

object y0_2 {
    @JvmField
    val b: Float = ButtonDefaults.MinWidth.value

    @JvmField
    val c: Float = ButtonDefaults.MinHeight.value
}
