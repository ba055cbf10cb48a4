/*
 * Continuation for a suspended setup call on a HostFactory: invokeSuspend stores the resumed
 * value, flags label, and calls host.setup again, passing itself.
 */
package payments;

import app.coroutines3.Result;
import continuation.BaseContinuation;
import intrinsics.CoroutineSingletons;

public final class PaymentSetupContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final HostFactory host;

    public PaymentSetupContinuation(HostFactory hostFactory, BaseContinuation completion) {
        super(completion);
        this.host = hostFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.host.setup(null, null, this);
        // The suspension marker goes back unchanged; any other outcome is wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
