package app.fido.parcel;

import xn.a_2;

/**
 * Lazily reads one text field of a PaymentState when invoked.
 */
public final class StateAccessor implements a_2 {

    public final int mode; // 0 returns the name, any other value the title
    public final PaymentState state;

    public StateAccessor(PaymentState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Reads the state at invoke time, so later changes to it are seen.
        return mode == 0 ? state.getName() : state.getTitle();
    }
}
