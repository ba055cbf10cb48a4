/*
 * Continuation that resumes fetchPlace on its service with itself passed in. It returns the
 * suspended marker unchanged or the outcome wrapped in a Result.
 */
package app.places;

import in.Result;

import java.util.Locale;

import app.coroutines.CoroutineSingletons;

import on.BaseContinuation;

public final class PlacesLocaleContinuation extends BaseContinuation {
    public final PlacesClientImpl service;
    public Locale locale;
    public int label;
    public Object result;

    public PlacesLocaleContinuation(PlacesClientImpl service, BaseContinuation continuation) {
        super(continuation);
        this.service = service;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.service.fetchPlace(null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // A null outcome is wrapped too, so unless it suspends, the caller always gets a Result.
        return new Result(obj);
    }
}
