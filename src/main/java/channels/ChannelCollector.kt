/*
 * Bridges a flow into a producer channel, value by value.
 */
package channels

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value a startup flow emits into the channel of the flow that launched it; the
 * tag tells which stream feeds it (4: app lock enabled, 5: startup state).
 */
class ChannelCollector(val scope: ProducerScope<Any?>, val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // send suspends while the channel is full, which pauses the source flow, and throws if the
        // channel has been closed.
        scope.send(value)
    }
}
