/*
 * Turns three Boolean values into a single value that is true only when all three are true, as a
 * suspendable function that takes three arguments plus a continuation.
 */
package app.checkout;

import common.CoroutineUtils;

import in.Unit;

import mn.Continuation;

import nn.CoroutineSingletons;

import on.SuspendLambda;

import xn.f_2;

public final class ValidationAllFlagsFunction extends SuspendLambda implements f_2 {
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;

    public ValidationAllFlagsFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object d(Object first, Object second, Object third, Object continuation) {
        boolean booleanValue = ((Boolean) first).booleanValue();
        boolean booleanValue2 = ((Boolean) second).booleanValue();
        boolean booleanValue3 = ((Boolean) third).booleanValue();
        ValidationAllFlagsFunction validationAllFlagsFunction = new ValidationAllFlagsFunction(4, (Continuation) continuation);
        validationAllFlagsFunction.Z$0 = booleanValue;
        validationAllFlagsFunction.Z$1 = booleanValue2;
        validationAllFlagsFunction.Z$2 = booleanValue3;
        return validationAllFlagsFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        // The check short-circuits: (true, false, true) yields false, and only (true, true, true)
        // yields true.
        return Boolean.valueOf(this.Z$0 && this.Z$1 && this.Z$2);
    }
}
