/*
 * Declares access to one stored value: typed reads as each primitive, as text or as a
 * message-typed object, null and set checks, a size query, and factories for readers and writers
 * keyed by a TypeDescriptor.
 */
package codec;

import app.typeinfo.TypeDescriptor;

import strategies.MessageType;

public interface ValueAccessor {
    byte getByte();

    ValueReader newReader(TypeDescriptor typeDescriptor);

    int getSize(TypeDescriptor typeDescriptor);

    String getText();

    Object getValue(MessageType messageType);

    boolean isNull();

    boolean isSet();

    float getFloat();

    ValueAccessor newWriter(TypeDescriptor typeDescriptor);

    double getDouble();

    int getInt();

    char getChar();

    long getLong();

    short getShort();
}
