/*
 * Continuation for a suspended handle call on a HostFactory: invokeSuspend stores the resumed
 * value and flags label, then calls host.handle with this object.
 */
package payments;

import app.core.ActivityLauncher;
import continuation.BaseContinuation;
import model.ParcelableMarker;
import request.RequestContext;

public final class PaymentHandleContinuation extends BaseContinuation {
    public RequestContext document;
    public ParcelableMarker intent;
    public int label;
    public Object result;
    public ActivityLauncher sink;
    public final HostFactory host;

    public PaymentHandleContinuation(HostFactory hostFactory, BaseContinuation completion) {
        super(completion);
        this.host = hostFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Unlike its sibling continuations, it returns the host's outcome as is, with no
        // suspension check and no Result wrapping.
        return this.host.handle(null, null, null, this);
    }
}
