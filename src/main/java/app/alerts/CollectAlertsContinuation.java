/*
 * Resume step for AccountAlertsCollector.collectAlerts. invokeSuspend records the incoming result,
 * flags the label and calls collectAlerts again with this object, returning its value as is.
 * items, current and index are never touched here.
 */
package app.alerts;

import app.budget.AppUpdateInfo;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectAlertsContinuation extends ContinuationImpl {
    public final AccountAlertsCollector owner;
    public Object result;
    public int label;
    public List items;
    public AppUpdateInfo current;
    public int index;

    public CollectAlertsContinuation(final AccountAlertsCollector owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectAlerts(this);
    }
}
