/*
 * Holds the step label and resume value for a suspended ApiClient.inviteAgent call, and re-enters
 * inviteAgent with itself when resumed.
 */
package continuations;

import in.n_2;

public final class ThirdStepContinuation extends on.c_2 {
    public int label;
    public Object result;
    public final ApiClient this$0;

    public ThirdStepContinuation(ApiClient apiClient, on.c_2 continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object inviteAgent = this.this$0.inviteAgent(null, null, null, null, null, this);
        // The suspension marker is returned unchanged, while any finished result is wrapped in a
        // new n_2.
        return inviteAgent == nn.a_2.COROUTINE_SUSPENDED ? inviteAgent : new n_2(inviteAgent);
    }
}
