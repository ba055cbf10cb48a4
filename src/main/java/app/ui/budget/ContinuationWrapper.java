package app.ui.budget;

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
        // Whatever pushWidgetData returns, a result or the suspended marker, goes back to the caller.
        return this.owner.provideGlance(null, null, this);
    }
}
