/*
 * Declares indexed reads of fields, selected by a descriptor and an index, as primitives, strings,
 * enums, messages or groups, plus a size query, a reset and the reader's own Descriptor.
 */
package codec;

import modules.Descriptor;

import app.typeinfo.TypeDescriptor;

import descriptors.CreditCardUiState;

import strategies.MessageType;

public interface ValueReader {
    boolean readBoolean(TypeDescriptor typeDescriptor, int index);

    double readDouble(TypeDescriptor typeDescriptor, int index);

    Descriptor getDescriptor();

    void reset(TypeDescriptor typeDescriptor);

    int getSize(TypeDescriptor typeDescriptor);

    int readInt(TypeDescriptor typeDescriptor, int index);

    /**
     * The char, float, enum, byte and short reads take a CreditCardUiState where the other reads
     * take a TypeDescriptor.
     */
    char readChar(CreditCardUiState state, int index);

    String readString(TypeDescriptor typeDescriptor, int index);

    long readLong(TypeDescriptor typeDescriptor, int index);

    /**
     * readMessage and readGroup also receive a MessageType and an existing value object alongside
     * the field position.
     */
    Object readMessage(TypeDescriptor typeDescriptor, int index, MessageType messageType, Object value);

    float readFloat(CreditCardUiState state, int index);

    ValueAccessor readEnum(CreditCardUiState state, int index);

    byte readByte(CreditCardUiState state, int index);

    Object readGroup(TypeDescriptor typeDescriptor, int index, MessageType messageType, Object value);

    short readShort(CreditCardUiState state, int index);
}
