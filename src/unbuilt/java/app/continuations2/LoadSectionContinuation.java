/*
 * Resumable frame for PageLoader.loadSection. It holds a session, region, section, region model,
 * result and label. invokeSuspend stores the resume value and calls loadSection again with three
 * null arguments, passing this object as the continuation.
 */
package app.continuations2;

import app.loader.PageLoader;
import app.payment.ui.PaymentSheetRepository;
import app.region.RegionModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSectionContinuation extends ContinuationImpl {

    // State kept across suspension points.
    public Repository session;
    public PaymentSheetRepository region;
    public PageSection item;
    public RegionModel model;
    public Object result;
    public int label;
    public final PageLoader owner;

    public LoadSectionContinuation(final PageLoader owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit; 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return owner.loadSection(null, null, null, this);
    }
}
