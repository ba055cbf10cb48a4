/*
 * Resume step for the static SuspendInvokeTarget.invoke. It records the incoming result, sets the
 * label's sign bit and calls invoke again with the owner, three nulls and this object, returning
 * its value unwrapped.
 */
package coroutines.state;

import coroutines.base.BaseContinuation;

public final class SuspendInvokeContinuation extends BaseContinuation {
    public final SuspendInvokeTarget owner;
    public Object result;
    public int label;

    public SuspendInvokeContinuation(final SuspendInvokeTarget owner, final BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return SuspendInvokeTarget.invoke(this.owner, null, null, null, this);
    }
}
