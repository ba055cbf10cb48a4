/*
 * Wraps a single a_2 block in an i_2 subclass. Invoke builds a fresh copy through create, calls
 * invokeSuspend on that copy with a0_2.a and returns a0_2.a. InvokeSuspend passes its result to
 * s_2.G and then calls the block. A copy keeps the same block and the same or normalized
 * caseIndex, but takes the continuation handed to create.
 */
package app.forms;

import d8.s_2;
import in.a0_2;
import mn.c_2;
import on.i_2;
import xn.a_2;
import xn.d_2;

// Suspend lambda that runs the captured block once; caseIndex only distinguishes the call sites.
public final class RunBlockSuspendLambda extends i_2 implements d_2 {
    public final int caseIndex;
    public final a_2 block;

    public RunBlockSuspendLambda(a_2 action, c_2 continuation, int index) {
        this.caseIndex = index;
        this.block = action;
        super(2, continuation);
    }

    @Override
    public final c_2 create(Object object, c_2 continuation) {
        int index = this.caseIndex;
        c_2 continuation2 = continuation;
        a_2 action = this.block;
        switch (index) {
            default: {
                RunBlockSuspendLambda runBlockSuspendLambda = new RunBlockSuspendLambda(action, continuation2, 3);
                return runBlockSuspendLambda;
            }
            case 2: {
                RunBlockSuspendLambda runBlockSuspendLambda = new RunBlockSuspendLambda(action, continuation2, 2);
                return runBlockSuspendLambda;
            }
            case 1: {
                RunBlockSuspendLambda runBlockSuspendLambda = new RunBlockSuspendLambda(action, continuation2, 1);
                return runBlockSuspendLambda;
            }
            // Case 0 has no body; it falls out of the switch to the shared code below, which
            // builds the index 0 copy.
            case 0: 
        }
        RunBlockSuspendLambda runBlockSuspendLambda = new RunBlockSuspendLambda(action, continuation2, 0);
        return runBlockSuspendLambda;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.caseIndex) {
            case 3: {
                RunBlockSuspendLambda lambda = (RunBlockSuspendLambda)this.create(scope, (c_2)continuation);
                a0_2 unit = a0_2.a;
                // The block runs on the copy rather than on this instance, and the return value of
                // invokeSuspend is discarded. A0_2.a is returned whatever it produced.
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                RunBlockSuspendLambda lambda = (RunBlockSuspendLambda)this.create(scope, (c_2)continuation);
                a0_2 unit = a0_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                RunBlockSuspendLambda lambda = (RunBlockSuspendLambda)this.create(scope, (c_2)continuation);
                a0_2 unit = a0_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                RunBlockSuspendLambda lambda = (RunBlockSuspendLambda)this.create(scope, (c_2)continuation);
                a0_2 unit = a0_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        switch (index) {
            default: {
                // If s_2.G throws, the block does not run for this call.
                s_2.G(result);
                this.block.invoke();
                return a0_2.a;
            }
            case 3: {
                s_2.G(result);
                this.block.invoke();
                return a0_2.a;
            }
            case 2: {
                s_2.G(result);
                this.block.invoke();
                return a0_2.a;
            }
            case 1: {
                s_2.G(result);
                this.block.invoke();
                return a0_2.a;
            }
            // Case 0 falls out of the switch to the identical code below.
            case 0: 
        }
        s_2.G(result);
        this.block.invoke();
        return a0_2.a;
    }
}
