package app.sync;

import in.a0_2;

import no.k0_2;
import no.p0_2;
import no.q0_2;

public final class SyncEventBus {

    public final p0_2 eventFlow;
    public final k0_2 eventStream;

    public SyncEventBus() {
        // Keeps one replayed event with a buffer of five, so a late collector still sees the
        // latest emit.
        eventFlow = q0_2.a(1, 5, null);
        eventStream = new k0_2(eventFlow);
    }

    public void emitEvent() {
        // Non-suspending emit; the event carries no data, only the signal.
        eventFlow.q(a0_2.a);
    }
}
