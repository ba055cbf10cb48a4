/*
 * Resume record for PaymentMethodService.confirmPayment. invokeSuspend records the value, ORs
 * Integer.MIN_VALUE into label and calls confirmPayment with four nulls and itself.
 */
package app.session;

public final class SubmitContinuation extends on.c_2 {

    public final app.session.PaymentMethodService owner;

    public java.lang.Object result;

    public int label;

    public SubmitContinuation(app.session.PaymentMethodService service, on.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.confirmPayment(null, null, null, null, this);
        // A suspended reply propagates unchanged; a finished one is wrapped in a new in.n_2.
        return outcome == nn.a_2.COROUTINE_SUSPENDED ? outcome : new in.n_2(outcome);
    }
}
