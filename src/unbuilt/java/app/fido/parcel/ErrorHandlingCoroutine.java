/*
 * A two-argument suspending block that captures an owner, a throwable and an extras map. invoke
 * builds a fresh copy bound to the supplied continuation and runs its body at once. The body wraps
 * the throwable in a ThrowablePayload and reports it through the static PaymentCoordinator.fail,
 * passing the extras along.
 */
package app.fido.parcel;

import d8.s_2;

import in.a0_2;

import mn.c_2;

import nn.a_2;

import on.i_2;

import xn.d_2;

import java.util.Map;

// Reports the captured throwable to PaymentCoordinator.fail; both modes run the same body
public final class ErrorHandlingCoroutine extends i_2 implements d_2 {

    /**
     * The mode is copied into every instance create builds, but the body ignores it.
     */
    public final int mode;
    public final PaymentCoordinator owner;
    public final Throwable error;
    public final Map extras;

    public ErrorHandlingCoroutine(PaymentCoordinator owner, Throwable error, Map extras, c_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
        this.error = error;
        this.extras = extras;
    }

    /**
     * Ignores value and copies the captured fields, so each run gets its own instance tied to the
     * new continuation.
     */
    @Override
    public c_2 create(Object value, c_2 continuation) {
        return new ErrorHandlingCoroutine(owner, error, extras, continuation, mode);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is ignored by create, and p2 must be a c_2 or the cast throws.
        return ((ErrorHandlingCoroutine) create(p1, (c_2) p2)).invokeSuspend(a0_2.a);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        Object coroutinesSuspended = a_2.COROUTINE_SUSPENDED;
        if (mode == 0) {
            // Called on the incoming result before the failure is reported.
            s_2.G($result);
            // The third argument is always null and the last is fixed at 2.
            PaymentCoordinator.fail(owner, new ThrowablePayload(error), null, extras, 2);
        } else {
            s_2.G($result);
            PaymentCoordinator.fail(owner, new ThrowablePayload(error), null, extras, 2);
        }
        return a0_2.a;
    }
}
