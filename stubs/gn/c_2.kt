// Adapter: gn.c_2 is dagger.internal.DoubleCheck under its obfuscated name.
package gn

import dagger.internal.DoubleCheck
import dagger.internal.Provider

object c_2 {
    fun b(provider: Provider<Any>): Provider<Any> = DoubleCheck.provider(provider)
}
