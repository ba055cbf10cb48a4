/*
 * Holds the step label and resume value for a suspended ApiClient.logError call, and re-enters
 * logError with itself when resumed.
 */
package continuations;

import in.n_2;

public final class FifthStepContinuation extends on.c_2 {
    public int label;
    public Object result;
    public final ApiClient this$0;

    public FifthStepContinuation(ApiClient apiClient, on.c_2 continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only the flag is given a real value, false; the other arguments are null.
        Object logError = this.this$0.logError(null, false, null, null, this);
        // The marker passes through; a finished result is wrapped in n_2.
        return logError == nn.a_2.COROUTINE_SUSPENDED ? logError : new n_2(logError);
    }
}
