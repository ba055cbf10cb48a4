// Adapter: app.flow.BoxedBoolean is an invented name for kotlinx.coroutines' StateFlowKt; create is MutableStateFlow(value).
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

object BoxedBoolean {
    @JvmStatic
    fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}
