/*
 * Resume record for MultiCollector.emit, with slots for the result, a no.i_2 state and an int
 * attempt. invokeSuspend sets the sign bit of label and returns emit(null, this) directly, without
 * wrapping it.
 */
package app.coroutine;

public final class CollectContinuation extends on.c_2 {

    public java.lang.Object result;
    public no.i_2 state;
    public int attempt;
    public final app.collect.MultiCollector owner;
    public int label;

    public CollectContinuation(app.collect.MultiCollector multiCollector, mn.c_2 completion) {
        super(completion);
        this.owner = multiCollector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        int i = this.label;
        this.result = object;
        // Bit 31 is added on top of the current resume point, so label 2 becomes 0x80000002.
        this.label = i | Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
