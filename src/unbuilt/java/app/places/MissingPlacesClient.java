/*
 * Places client used when the places library is absent. Both lookups ignore their arguments,
 * report an error event, and return a failure value instead of throwing. close does nothing.
 */
package app.places;

import app.util.CoroutineUtils;

import java.util.Locale;

import app.continuations.Continuation;

import on.BaseContinuation;

import app.errors.ErrorEvent;

import app.errors.ErrorReporter;

public final class MissingPlacesClient implements PlacesClient2 {
    public final ErrorReporter analytics;

    public MissingPlacesClient(ErrorReporter analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object findAutocompletePredictions(String query, String country, int limit, BaseContinuation continuation) {
        IllegalStateException illegalStateException = new IllegalStateException("Missing Google Places dependency, please add it to your apps build.gradle");
        ErrorEvent event = ErrorEvent.FIND_AUTOCOMPLETE_PREDICTIONS_WITHOUT_DEPENDENCY;
        ErrorReporter.report(this.analytics, event, null, null, 6);
        return CoroutineUtils.createFailure(illegalStateException);
    }

    @Override
    public final Object fetchPlace(String placeId, Locale locale, Continuation continuation) {
        IllegalStateException illegalStateException = new IllegalStateException("Missing Google Places dependency, please add it to your apps build.gradle");
        ErrorEvent event = ErrorEvent.FETCH_PLACE_WITHOUT_DEPENDENCY;
        ErrorReporter.report(this.analytics, event, null, null, 6);
        return CoroutineUtils.createFailure(illegalStateException);
    }

    @Override
    public final void close() {
    }
}
