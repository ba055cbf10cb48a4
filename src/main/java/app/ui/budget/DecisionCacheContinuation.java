/*
 * Holds the saved state of a suspended loadWidgetData call. Context, database, cached decision,
 * key and index stay in fields between suspension points, and invokeSuspend re-enters
 * loadWidgetData with this object.
 */
package app.ui.budget;

import android.content.Context;

import com.dalvitra.finanzas.data.local.FinanzasDatabase;
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecisionCacheContinuation extends ContinuationImpl {
    public Context context;
    public int flags;
    public FinanzasDatabase database;
    public DecisionCacheEntity cachedDecision;
    public final GlanceWidgetUpdater owner;
    public Object result;
    public int index;
    public String key;

    public DecisionCacheContinuation(GlanceWidgetUpdater glanceWidgetUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.owner = glanceWidgetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on flags before this object is handed back, and result carries the
        // resumed value.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadWidgetData(null, this);
    }
}
