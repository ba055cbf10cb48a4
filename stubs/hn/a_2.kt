// Adapter: hn.a_2 is javax.inject.Provider under its obfuscated name.
package hn

typealias a_2<T> = javax.inject.Provider<T>
