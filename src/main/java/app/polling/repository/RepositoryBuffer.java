/*
 * Keeps a shared flow that replays its latest value to new collectors, buffers five more and
 * suspends emitters when full; bufferFlow is its read-only view.
 */
package app.polling.repository;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class RepositoryBuffer {
    public final MutableSharedFlow<Object> buffer = SharedFlowKt.MutableSharedFlow(1, 5, BufferOverflow.SUSPEND);
    public final SharedFlow<Object> bufferFlow = FlowKt.asSharedFlow(this.buffer);
}
