/*
 * Resume record for ScanManager.setup. invokeSuspend saves the value, sets the top bit of label
 * and calls setup with six nulls and itself.
 */
package app.coroutine;

public final class SetupContinuation extends on.c_2 {

    public int label;
    public Object result;
    public final app.coroutine.ScanManager owner;

    public SetupContinuation(app.coroutine.ScanManager scanManager, on.c_2 completion) {
        super(completion);
        this.owner = scanManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int i = this.label;
        this.result = object;
        this.label = i | Integer.MIN_VALUE;
        Object outcome = this.owner.setup(null, null, null, null, null, null, this);
        Object suspended = nn.a_2.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED goes back as is; any other outcome is wrapped in a new in.n_2.
        if (outcome == suspended) {
            return suspended;
        }
        return new in.n_2(outcome);
    }
}
