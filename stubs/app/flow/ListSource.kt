// Adapter: app.flow.ListSource is an invented name for kotlinx.coroutines' ReadonlyStateFlow (what asStateFlow() returns; the library keeps the class private): a read-only view of the flow.
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ListSource(flow: MutableStateFlow<Any?>) : StateFlow<Any?> by flow
