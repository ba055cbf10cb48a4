/*
 * Continuation for ChannelHolder.fetch: on resumption, invokeSuspend stores the incoming value in
 * result, marks state, and calls fetch again with itself so fetch can read both.
 */
package app.stripe2;

import d8.ChannelHolder;

import on.BaseContinuation;

public final class FetchContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public final ChannelHolder service;

    public FetchContinuation(ChannelHolder service, BaseContinuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return service.fetch(this);
    }
}
