/*
 * Immutable holder for one t1.d_2 value, set at construction.
 */
package app.compose;

public final class StateHolder {
    public final t1.d_2 state;

    public StateHolder(t1.d_2 state) {
        this.state = state;
    }
}
