// Adapter: gn.k is dagger.internal.SingleCheck under its obfuscated name.
package gn

import dagger.internal.SingleCheck

object k {
    fun a(provider: i_2): i_2 = SingleCheck.provider(provider)
}
