// Adapter: runtime.WritableState is androidx.compose.runtime.MutableState of a flag (an invented name).
package runtime

typealias WritableState = androidx.compose.runtime.MutableState<Boolean>
