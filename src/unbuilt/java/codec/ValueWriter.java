/*
 * Declares indexed writes of fields, selected by a descriptor and an index, for primitives,
 * strings, messages and groups. It also declares a tag write, a per-field encoder lookup, a reset,
 * and an emptiness check for a descriptor.
 */
package codec;

import app.typeinfo.TypeDescriptor;

import descriptors.CreditCardUiState;

import strategies.MessageType;

public interface ValueWriter {
    void writeLong(TypeDescriptor typeDescriptor, int index, long value);

    void writeShort(CreditCardUiState state, int index, short value);

    /**
     * writeTag takes the tag and index before the descriptor, unlike the other writes, which put
     * the descriptor first.
     */
    void writeTag(int tag, int index, TypeDescriptor typeDescriptor);

    /**
     * getWriter returns a ValueEncoder for one field position instead of writing a value directly.
     */
    ValueEncoder getWriter(CreditCardUiState state, int index);

    void writeMessage(TypeDescriptor typeDescriptor, int index, MessageType messageType, Object value);

    void reset(TypeDescriptor typeDescriptor);

    void writeGroup(TypeDescriptor typeDescriptor, int index, MessageType messageType, Object value);

    void writeFloat(CreditCardUiState state, int index, float value);

    void writeBoolean(TypeDescriptor typeDescriptor, int index, boolean value);

    void writeString(TypeDescriptor typeDescriptor, int index, String value);

    boolean isEmpty(TypeDescriptor typeDescriptor);

    void writeDouble(TypeDescriptor typeDescriptor, int index, double value);

    void writeByte(CreditCardUiState state, int index, byte value);

    void writeChar(CreditCardUiState state, int index, char value);
}
