// Adapter: gn.i_2 is dagger.internal.Provider under its obfuscated name.
package gn

typealias i_2 = dagger.internal.Provider<Any>
