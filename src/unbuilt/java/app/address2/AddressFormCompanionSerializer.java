/*
 * Returns the singleton generated serializer for AddressForm.
 */
package app.address2;

import serial.TypeSerializer;

public final class AddressFormCompanionSerializer {
    public final TypeSerializer serializer() {
        return AddressFormGeneratedSerializer.INSTANCE;
    }
}
