/*
 * Resumable frame for PageLoader.loadPage with no saved locals, only the resume result and the
 * label. invokeSuspend stores the result and re-enters loadPage with null arguments and itself.
 */
package app.continuations2;

import app.loader.PageLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PageLoader owner;

    public LoadPageContinuation(final PageLoader owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit while the low bits stay, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.loadPage(null, null, this);
    }
}
