/*
 * Continuation for a suspended cancel call on a HostFactory: invokeSuspend records the resumed
 * value, flags label, and calls host.cancel again with itself.
 */
package payments;

import app.coroutines3.Result;
import continuation.BaseContinuation;
import intrinsics.CoroutineSingletons;

public final class PaymentCancelContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final HostFactory host;

    public PaymentCancelContinuation(HostFactory hostFactory, BaseContinuation completion) {
        super(completion);
        this.host = hostFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.host.cancel(null, this);
        // The suspension marker is passed through unchanged; any other outcome is wrapped in
        // Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
