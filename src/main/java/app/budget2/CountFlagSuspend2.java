/*
 * A three-argument suspend lambda that never suspends: invoke builds a fresh instance, copies the
 * Boolean flag and nullable Integer index into it, and runs invokeSuspend at once, which answers
 * whether the flag is set and the index is exactly zero.
 */
package app.budget2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CountFlagSuspend2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean flag;
    public Integer index;

    @Override
    public final Object invoke(Object flagValue, Object indexValue, Object completion) {
        CountFlagSuspend2 continuation = new CountFlagSuspend2(3, (Continuation) completion);
        continuation.flag = ((Boolean) flagValue).booleanValue();
        continuation.index = (Integer) indexValue;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object body) {
        boolean localFlag = this.flag;
        Integer localIndex = this.index;
        CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(body);
        // Flag true with index 0 gives TRUE; index null or 5, or flag false, gives FALSE; the null
        // check comes first so a null index is never unboxed.
        return Boolean.valueOf(localFlag && localIndex != null && localIndex.intValue() == 0);
    }

    public CountFlagSuspend2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

}
