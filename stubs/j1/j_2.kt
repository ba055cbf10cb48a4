// Adapter: j1.j_2 is androidx.compose.runtime.Composer.Companion (the release build's name); a is its Empty sentinel.
package j1

import androidx.compose.runtime.Composer

object j_2 {
    @JvmField
    val a: Any = Composer.Empty
}
