package app.sync;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SyncEventBus {

    public final MutableSharedFlow eventFlow;
    public final SharedFlow eventStream;

    public SyncEventBus() {
        // Keeps one replayed event with a buffer of five, so a late collector still sees the
        // latest emit.
        eventFlow = SharedFlowKt.MutableSharedFlow(1, 5, BufferOverflow.SUSPEND);
        eventStream = FlowKt.asSharedFlow(eventFlow);
    }

    public void emitEvent() {
        // Non-suspending emit; the event carries no data, only the signal.
        eventFlow.tryEmit(Unit.INSTANCE);
    }

    public void notifyChanged() {
        emitEvent();
    }

    /** The one stream of change signals, under the names its collectors use. */
    public SharedFlow getSyncCompleted() {
        return eventStream;
    }

    public SharedFlow getDataChanged() {
        return eventStream;
    }

    /** Replays the latest signal first, so collectors that only want new ones drop one. */
    public SharedFlow getCachedEvents() {
        return eventStream;
    }
}
