/*
 * Hands out the PollingStep INSTANCE object as this type's Serializer.
 */
package app.polling.model;

import serialization.Serializer;

public final class PollingStepCompanion {
    public final Serializer serializer() {
        return PollingStep.INSTANCE;
    }
}
