package app.ui.budget;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for pushWidgetData (provideGlance here). It holds only the flags and the resumed result.
 */
public final class ContinuationWrapper extends ContinuationImpl {
    public int flags;
    public final GlanceWidgetUpdater owner;
    public Object result;

    public ContinuationWrapper(GlanceWidgetUpdater glanceWidgetUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.owner = glanceWidgetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so pushWidgetData continues from its saved label.
        this.flags |= Integer.MIN_VALUE;
        this.owner.provideGlance(null, null, this);
        // Always reports suspension, whatever pushWidgetData returns.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
