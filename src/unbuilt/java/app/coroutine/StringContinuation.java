/*
 * Resume record for ScanManager.lookup that also has a String key slot. invokeSuspend calls
 * lookup(null, null, this) and wraps any result that is not suspended in in.n_2.
 */
package app.coroutine;

public final class StringContinuation extends on.c_2 {

    public java.lang.String key;
    public final app.coroutine.ScanManager owner;
    public int label;
    public java.lang.Object result;

    public StringContinuation(app.coroutine.ScanManager scanManager, on.c_2 completion) {
        super(completion);
        this.owner = scanManager;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        int i = this.label;
        this.result = object;
        // Setting bit 31 leaves the resume point in the low bits intact, so label 1 becomes
        // 0x80000001.
        this.label = i | Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.lookup(null, null, this);
        java.lang.Object suspended = nn.a_2.COROUTINE_SUSPENDED;
        if (outcome == suspended) {
            return suspended;
        }
        return new in.n_2(outcome);
    }
}
