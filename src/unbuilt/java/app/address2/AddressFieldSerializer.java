/*
 * Returns the AddressField serializer by reading the value of its cached Lazy.
 */
package app.address2;

import core.Lazy;

import serial.TypeSerializer;

public final class AddressFieldSerializer {
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((Lazy) AddressField.cachedSerializer).getValue();
    }
}
