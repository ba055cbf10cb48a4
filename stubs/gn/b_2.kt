// Adapter: gn.b_2 is dagger.internal.DelegateFactory under its obfuscated name (a final class,
// so it is held rather than aliased).
package gn

import dagger.internal.DelegateFactory

class b_2<T : Any> : dagger.internal.Provider<T> {
    private val factory = DelegateFactory<T>()

    override fun get(): T = factory.get()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> a(delegate: b_2<T>, provider: dagger.internal.Provider<Any>) =
            DelegateFactory.setDelegate(delegate.factory, provider as dagger.internal.Provider<T>)
    }
}
