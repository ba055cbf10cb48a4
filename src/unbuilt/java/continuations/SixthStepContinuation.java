/*
 * Holds the step label and resume value for a suspended ApiClient.resetConversationSequence call,
 * and re-enters it with itself when resumed.
 */
package continuations;

import in.n_2;

public final class SixthStepContinuation extends on.c_2 {
    public int label;
    public Object result;
    public final ApiClient this$0;

    public SixthStepContinuation(ApiClient apiClient, on.c_2 continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All seven value arguments are null; only this object carries state into the call.
        Object resetConversationSequence = this.this$0.resetConversationSequence(null, null, null, null, null, null, null, this);
        // The marker passes through, and a finished result is wrapped in n_2.
        return resetConversationSequence == nn.a_2.COROUTINE_SUSPENDED ? resetConversationSequence : new n_2(resetConversationSequence);
    }
}
