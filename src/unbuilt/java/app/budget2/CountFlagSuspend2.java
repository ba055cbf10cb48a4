package app.budget2;

import in.Unit;
import mn.Continuation;
import nn.CoroutineSingletons;
import on.SuspendLambda;
import xn.Function3;

/**
 * Suspend lambda of arity three combining a flag and an index; each invoke builds a fresh instance
 * so concurrent calls never share captured values.
 */
public final class CountFlagSuspend2 extends SuspendLambda implements Function3 {
    public boolean flag;
    public Integer index;

    @Override
    public final Object invoke(Object flagValue, Object indexValue, Object completion) {
        CountFlagSuspend2 continuation = new CountFlagSuspend2(3, (Continuation) completion);
        continuation.flag = ((Boolean) flagValue).booleanValue();
        continuation.index = (Integer) indexValue;
        return continuation.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object body) {
        boolean localFlag = this.flag;
        Integer localIndex = this.index;
        CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
        d8.s_2.G(body);
        // True only when the flag is set and the index is non-null and exactly zero; a null index
        // yields false rather than throwing.
        return Boolean.valueOf(localFlag && localIndex != null && localIndex.intValue() == 0);
    }

    public CountFlagSuspend2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

}
