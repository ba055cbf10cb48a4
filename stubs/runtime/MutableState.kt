// Adapter: runtime.MutableState is androidx.compose.runtime.MutableState (an invented name).
package runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
