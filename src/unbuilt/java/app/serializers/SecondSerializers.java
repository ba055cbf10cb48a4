/*
 * Returns the static SecondSerializer.instance on every call instead of building a serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class SecondSerializers {

    public final KSerializer serializer() {
        return SecondSerializer.instance;
    }
}
