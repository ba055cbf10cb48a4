/*
 * Hands out the PollingResult INSTANCE object as this type's Serializer.
 */
package app.polling.model;

import serialization.Serializer;

public final class PollingResultCompanion {
    public final Serializer serializer() {
        return PollingResult.INSTANCE;
    }
}
