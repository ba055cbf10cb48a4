/*
 * Wraps a Boolean-to-Boolean suspend transform whose behavior depends on stage: stages 0, 3 and 4
 * invert the input and all other stages return it unchanged. invoke builds a fresh instance
 * through create, so each call carries its own enabled value, and then runs invokeSuspend on that
 * instance at once. No branch suspends, and every path returns a Boolean directly.
 */
package app.nav.host;

import d8.s_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FilterCollector extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; every value outside 0 to 4 takes the
     * default path.
     */
    public final int stage;
    public boolean enabled;

    /**
     * arity is passed through to SuspendLambda, and each copy made by create uses 2.
     */
    public FilterCollector(int arity, int stage, Continuation continuation) {
        super(arity, continuation);
        this.stage = stage;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each case copies the stage into a new instance and unboxes value into enabled, so a null
        // value throws on unboxing. The default case fixes the copy's stage at 5, so a stage of 7
        // or -1 becomes 5, which still takes the pass-through default branch.
        switch (this.stage) {
            case 0: {
                FilterCollector collector = new FilterCollector(2, 0, continuation);
                collector.enabled = ((Boolean) value).booleanValue();
                return collector;
            }
            case 1: {
                FilterCollector collector = new FilterCollector(2, 1, continuation);
                collector.enabled = ((Boolean) value).booleanValue();
                return collector;
            }
            case 2: {
                FilterCollector collector = new FilterCollector(2, 2, continuation);
                collector.enabled = ((Boolean) value).booleanValue();
                return collector;
            }
            case 3: {
                FilterCollector collector = new FilterCollector(2, 3, continuation);
                collector.enabled = ((Boolean) value).booleanValue();
                return collector;
            }
            case 4: {
                FilterCollector collector = new FilterCollector(2, 4, continuation);
                collector.enabled = ((Boolean) value).booleanValue();
                return collector;
            }
            default: {
                FilterCollector collector = new FilterCollector(2, 5, continuation);
                collector.enabled = ((Boolean) value).booleanValue();
                return collector;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int stage = this.stage;
        Boolean flag = (Boolean) value;
        // This call throws on a null argument before any instance is created.
        flag.booleanValue();
        Continuation continuation = (Continuation) completion;
        switch (stage) {
            case 0:
                // The new instance runs the body, not this one, so repeated calls never share an
                // enabled value.
                return ((FilterCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FilterCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((FilterCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((FilterCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((FilterCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FilterCollector) create(flag, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Stages 0, 3 and 4 negate the flag; the other stages pass it through.
    @Override
    public final Object invokeSuspend(Object result) {
        // Example: stage 3 with enabled true returns false, while stage 1 or 2 with enabled true
        // returns true. Every branch calls s_2.G on result before returning.
        switch (this.stage) {
            case 0: {
                boolean value = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                s_2.G(result);
                return Boolean.valueOf(!value);
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                s_2.G(result);
                return Boolean.valueOf(this.enabled);
            }
            case 2: {
                boolean value = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                s_2.G(result);
                return Boolean.valueOf(value);
            }
            case 3: {
                boolean value = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                s_2.G(result);
                return Boolean.valueOf(value ^ true);
            }
            case 4: {
                boolean value = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                s_2.G(result);
                return Boolean.valueOf(value ^ true);
            }
            default: {
                boolean value = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                s_2.G(result);
                return Boolean.valueOf(value);
            }
        }
    }
}
