// Adapter: gn.k is dagger.internal.SingleCheck under its obfuscated name.
package gn

import dagger.internal.Provider
import dagger.internal.SingleCheck

object k {
    fun a(provider: Provider<Any>): Provider<Any> = SingleCheck.provider(provider)
}
