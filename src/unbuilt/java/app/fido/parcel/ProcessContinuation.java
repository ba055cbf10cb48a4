/*
 * Holds the resume state for PaymentCoordinator.process and re-enters that method with this object
 * after storing the incoming result.
 */
package app.fido.parcel;

import in.n_2;

import nn.a_2;

import on.c_2;

// Continuation state for PaymentCoordinator.process
public final class ProcessContinuation extends c_2 {

    public final PaymentCoordinator owner;
    public Object result;
    public int label;

    public ProcessContinuation(PaymentCoordinator owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Both middle arguments are null.
        Object invokeSuspendResult = PaymentCoordinator.process(owner, null, null, this);
        // A suspension marker is passed straight through, and any other result is wrapped in an
        // n_2.
        if (invokeSuspendResult == a_2.COROUTINE_SUSPENDED) {
            return invokeSuspendResult;
        }
        return new n_2(invokeSuspendResult);
    }
}
