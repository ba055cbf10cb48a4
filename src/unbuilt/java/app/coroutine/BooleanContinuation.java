/*
 * Resume record for ScanManager.verify. It holds the owner, the last resumed value, a boolean slot
 * and the label. invokeSuspend re-enters verify with false and itself.
 */
package app.coroutine;

public final class BooleanContinuation extends on.c_2 {

    public final app.coroutine.ScanManager owner;
    public java.lang.Object result;
    public boolean flag;
    public int label;

    public BooleanContinuation(app.coroutine.ScanManager scanManager, on.c_2 completion) {
        super(completion);
        this.owner = scanManager;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        int i = this.label;
        this.result = object;
        this.label = i | Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED reply is passed up unchanged so the caller suspends too. Any other
        // outcome is wrapped in a new in.n_2 before it is returned.
        java.lang.Object outcome = this.owner.verify(false, this);
        java.lang.Object suspended = nn.a_2.COROUTINE_SUSPENDED;
        if (outcome == suspended) {
            return suspended;
        }
        return new in.n_2(outcome);
    }
}
