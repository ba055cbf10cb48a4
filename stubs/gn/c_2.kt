// Adapter: gn.c_2 is dagger.internal.DoubleCheck under its obfuscated name.
package gn

import dagger.internal.DoubleCheck

object c_2 {
    fun b(provider: i_2): i_2 = DoubleCheck.provider(provider)
}
