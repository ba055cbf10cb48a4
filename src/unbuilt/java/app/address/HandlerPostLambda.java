/*
 * Suspending focus helper for a FocusRequestTarget, where $seriesData picks one of three variants.
 * invoke always goes through create, which binds a fresh copy with the same target and index to
 * the caller's continuation, and then runs invokeSuspend on that copy. Index 0 does not act on the
 * target inside the coroutine: it posts an ActionRunnable built with the target to a main-looper
 * Handler, so that work runs on a later main-thread turn. Indices 1 and 2 call
 * FocusRequestTarget.requestFocus directly.
 */
package app.address;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.ActionRunnable;
import app.focus.FocusRequestTarget;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HandlerPostLambda extends SuspendLambda implements Function2 {
    public final FocusRequestTarget $target;
    public final int $seriesData;

    public HandlerPostLambda(FocusRequestTarget focusRequester, Continuation continuation, int i10) {
        super(2, continuation);
        this.$seriesData = i10;
        this.$target = focusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.$seriesData) {
            case 0:
                return ((HandlerPostLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HandlerPostLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HandlerPostLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        int i11 = this.$seriesData;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj2 = this.$target;
        unit = Unit.INSTANCE;
        switch (i11) {
            case 0:
                d8.s_2.G(obj);
                // A new Handler is built on every call, and post returns at once, so invokeSuspend
                // returns Unit before the runnable has run.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(16, (FocusRequestTarget) obj2));
                break;
            case 1:
                d8.s_2.G(obj);
                FocusRequestTarget.requestFocus((FocusRequestTarget) obj2);
                break;
            default:
                d8.s_2.G(obj);
                FocusRequestTarget.requestFocus((FocusRequestTarget) obj2);
                break;
        }
        return unit;
    }

    /**
     * The scope argument is ignored. Any index other than 0 or 1 becomes 2, so copies always carry
     * one of three indices.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i10 = this.$seriesData;
        return switch (i10) {
            case 0 -> new HandlerPostLambda(this.$target, continuation, 0);
            case 1 -> new HandlerPostLambda(this.$target, continuation, 1);
            default -> new HandlerPostLambda(this.$target, continuation, 2);
        };
    }
}
