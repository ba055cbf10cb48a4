// Adapter: f7.u_2 is dagger.internal.Preconditions under its obfuscated name.
package f7

import dagger.internal.Preconditions

object u_2 {
    fun <T : Any> j(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
