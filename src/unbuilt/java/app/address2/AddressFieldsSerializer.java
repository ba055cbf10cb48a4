/*
 * Returns the AddressFields serializer by reading the value of its cached Lazy.
 */
package app.address2;

import core.Lazy;

import serial.TypeSerializer;

public final class AddressFieldsSerializer {
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((Lazy) AddressFields.cachedSerializer).getValue();
    }
}
