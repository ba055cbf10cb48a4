/*
 * Resume record for ScanManager.processPayment. invokeSuspend stores the value, sets the sign bit
 * of label, and re-enters processPayment with six null arguments and itself. Any result other than
 * COROUTINE_SUSPENDED comes back wrapped in in.n_2.
 */
package app.coroutine;

public final class PaymentStateContinuation extends on.c_2 {

    /**
     * These parameter and string fields are declared but never written by this class;
     * invokeSuspend changes only result and label.
     */
    public app.forms.PaymentParams params;
    public java.lang.String publishableKey;
    public java.lang.String paymentMethodId;
    public java.lang.String type;
    public java.lang.String clientSecret;
    public java.lang.String returnUrl;
    public int label;
    public java.lang.String accountId;
    public java.lang.Object result;
    public final app.coroutine.ScanManager owner;

    public PaymentStateContinuation(app.coroutine.ScanManager scanManager, on.c_2 completion) {
        super(completion);
        this.owner = scanManager;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        int i = this.label;
        this.result = object;
        this.label = i | Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.processPayment(null, null, null, null, null, null, this);
        java.lang.Object suspended = nn.a_2.COROUTINE_SUSPENDED;
        if (outcome == suspended) {
            return suspended;
        }
        return new in.n_2(outcome);
    }
}
