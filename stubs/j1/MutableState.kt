// Adapter: j1.MutableState is androidx.compose.runtime.MutableState (an invented name).
package j1

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
