/*
 * Declares a cursor over one encoded value, with no-argument readers for each primitive, readValue
 * for a given ValueType, presence and emptiness checks, and getReader for a buffer's ValueCodec.
 */
package app.codec;

import app.buffer.ValueDescriptor;

import app.types.ValueType;

// Cursor over an encoded value.
public interface ValueCursor {
    short readShort();

    float readFloat();

    double readDouble();

    boolean isPresent();

    char readChar();

    int getCount();

    ValueCursor withSchema(ValueDescriptor buf);

    ValueCodec getReader(ValueDescriptor buf);

    String getName();

    int indexOf(ValueDescriptor buf);

    long readLong();

    boolean isEmpty();

    Object readValue(ValueType encoding);

    byte readByte();
}
