/*
 * Continuation that resumes findAutocompletePredictions on its service with itself passed in. It
 * returns the suspended marker as is or wraps any other result in a Result.
 */
package app.places;

import in.Result;

import app.coroutines.CoroutineSingletons;

import on.BaseContinuation;

public final class PlacesContinuation extends BaseContinuation {
    public final PlacesClientImpl service;
    public int label;
    public Object result;
    public int count;

    public PlacesContinuation(PlacesClientImpl service, BaseContinuation continuation) {
        super(continuation);
        this.service = service;
    }

    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, low bits kept: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        obj = this.service.findAutocompletePredictions(null, null, 0, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
