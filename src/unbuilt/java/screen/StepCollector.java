/*
 * FlowCollector that handles each emitted value according to kind and returns Unit without
 * suspending.
 */
package screen;

import in.Unit;

import mn.Continuation;

import no.FlowCollector;

public final class StepCollector implements FlowCollector {
    public final int kind;
    public final ScreenViewModel owner;

    public StepCollector(ScreenViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // no.FlowCollector
    public final Object emit(Object p0, Continuation p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 ignores the emitted value and only triggers refreshScreen.
            case 0:
                this.owner.refreshScreen();
                return unit;
            // Any other kind passes the emitted value on to stateFlow.k.
            default:
                this.owner.stateFlow.k(null, p0);
                return unit;
        }
    }
}
