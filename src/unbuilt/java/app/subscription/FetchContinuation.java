package app.subscription;

public final class FetchContinuation extends on.c_2 {
    public Object result;
    public int label;
    public final PremiumFlowCollector this$0;

    public FetchContinuation(PremiumFlowCollector premiumFlowCollector, mn.c_2 continuation) {
        super(continuation);
        this.this$0 = premiumFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resumption, so emit continues with its saved state.
        return this.this$0.emit(null, this);
    }
}
