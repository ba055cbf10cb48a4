/*
 * Runs one of two actions, chosen by switchId: 0 moves a PaymentStepper to
 * InputtingRemainingFields and then advances it, while any other value stops a Timer. The invoke
 * method builds a fresh instance bound to the given continuation through create, then runs
 * invokeSuspend on that instance with Unit. The target object must match the id, because both
 * create and invokeSuspend cast it to PaymentStepper for 0 and to Timer for anything else.
 */
package app.checkout;

import common.CoroutineUtils;

import in.Unit;

import kotlin.jvm.functions.Function1;

import mn.Continuation;

import nn.CoroutineSingletons;

import on.SuspendLambda;

import timing.Timer;

public final class PaymentStepFunction extends SuspendLambda implements Function1 {
    public final Object target;
    /**
     * 0 selects the stepper action, and every other value, not just 1, selects the timer action.
     */
    public final int switchId;

    public PaymentStepFunction(Object target, Continuation completion, int i) {
        super(1, completion);
        this.switchId = i;
        this.target = target;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each call returns a new instance with the same target, and any id other than 0 is
        // rebuilt as 1.
        int id = this.switchId;
        switch (id) {
            case 0:
                return new PaymentStepFunction((PaymentStepper) this.target, continuation, 0);
            default:
                return new PaymentStepFunction((Timer) this.target, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.switchId;
        Continuation continuation = (Continuation) arg;
        switch (id) {
            case 0:
                // The result of invokeSuspend is discarded, and Unit is returned instead; both of
                // its branches return Unit.
                PaymentStepFunction paymentStepFunction = (PaymentStepFunction) create(continuation);
                Unit unit = Unit.INSTANCE;
                paymentStepFunction.invokeSuspend(unit);
                return unit;
            default:
                PaymentStepFunction paymentStepFunction2 = (PaymentStepFunction) create(continuation);
                Unit unit2 = Unit.INSTANCE;
                paymentStepFunction2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int id = this.switchId;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (id) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure runs before either side effect, so a failed result never reaches
                // setStep or stop.
                CoroutineUtils.throwOnFailure(result);
                PaymentStepper paymentStepper = (PaymentStepper) target;
                int stable = PaymentStepper.$stable;
                // The step is set before advance is called, so advance runs with the stepper
                // already at InputtingRemainingFields.
                paymentStepper.setStep(CardMonthSummary.InputtingRemainingFields);
                paymentStepper.advance(null, null);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                Timer.stop((Timer) target);
                return unit;
        }
    }
}
