// Adapter: r2.d_2 is the size check of androidx.compose.ui.unit Constraints (the release build's name): a size may not be negative.
package r2

object d_2 {
    @JvmStatic
    fun a(size: Int) = require(size >= 0) { "Size($size) must be >= 0" }
}
