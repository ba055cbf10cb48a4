/*
 * Places lookup contract: two lookups that each take a continuation and return an Object, plus
 * close.
 */
package app.places;

import java.util.Locale;

import app.continuations.Continuation;

import on.BaseContinuation;

public interface PlacesClient2 {
    void close();

    Object fetchPlace(String placeId, Locale locale, Continuation continuation);

    Object findAutocompletePredictions(String query, String country, int limit, BaseContinuation continuation);
}
