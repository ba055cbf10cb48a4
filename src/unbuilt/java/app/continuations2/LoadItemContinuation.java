/*
 * Resumable frame for PageLoader.loadItem. invokeSuspend records the value it was resumed with,
 * then calls loadItem again with null arguments and itself as the continuation, so data reaches
 * that call only through this object's fields.
 */
package app.continuations2;

import app.forms.FormArguments;
import app.item.ItemModel;
import app.loader.PageLoader;
import app.payment.ui.PaymentSheetRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadItemContinuation extends ContinuationImpl {

    // State kept across suspension points.
    public ItemModel model;
    public Repository session;
    public String tag;
    public PaymentSheetRepository region;
    public FormArguments item;
    public Object result;
    public int label;
    public final PageLoader owner;

    public LoadItemContinuation(final PageLoader owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.loadItem(null, null, this);
    }
}
