/*
 * Holds the step label and resume value for a suspended ApiClient.uploadAttachment call, and
 * re-enters it with itself when resumed.
 */
package continuations;

import in.n_2;

public final class FirstStepContinuation extends on.c_2 {
    public int label;
    public Object result;
    public final ApiClient this$0;

    public FirstStepContinuation(ApiClient apiClient, on.c_2 continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadAttachment = this.this$0.uploadAttachment(null, null, null, null, null, this);
        // The suspension marker is returned unchanged, while any finished result is wrapped in a
        // new n_2.
        return uploadAttachment == nn.a_2.COROUTINE_SUSPENDED ? uploadAttachment : new n_2(uploadAttachment);
    }
}
