/*
 * Returns the shared FormStateSerializer singleton instance.
 */
package app.address2;

import serial.TypeSerializer;

public final class AddressFormSerializer {
    public final TypeSerializer serializer() {
        return FormStateSerializer.INSTANCE;
    }
}
