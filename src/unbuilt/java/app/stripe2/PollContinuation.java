/*
 * Continuation for ChannelHolder.poll: invokeSuspend saves the resumed value in result, marks
 * state and calls poll again with itself. The step field is never assigned in this class and
 * starts null.
 */
package app.stripe2;

import d8.ChannelHolder;

import no.MutableStateFlow;

import on.BaseContinuation;

public final class PollContinuation extends BaseContinuation {
    public MutableStateFlow step;
    public Object result;
    public int state;
    public final ChannelHolder service;

    public PollContinuation(ChannelHolder service, BaseContinuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return service.poll(this);
    }
}
