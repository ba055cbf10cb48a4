/*
 * Resume step for AlertsProvider.fetchAlerts. It records the incoming result, flags the label and
 * returns whatever fetchAlerts gives for this object, with no Result wrapping.
 */
package app.alerts;

import coroutines.base.BaseContinuation;

public final class ResumeContinuation extends BaseContinuation {
    public final AlertsProvider owner;
    public Object result;
    public int label;

    public ResumeContinuation(final AlertsProvider databaseRepository, final BaseContinuation continuation) {
        super(continuation);
        this.owner = databaseRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAlerts(this);
    }
}
