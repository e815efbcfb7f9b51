package app.codec;

import app.buffer.BufferReader;

import app.types.ValueType;

// Cursor over an encoded value.
public interface ValueCursor {
    /**
     * The per-value reads take no arguments; only the schema, reader and index calls take a
     * buffer.
     */
    short readShort();

    float readFloat();

    double readDouble();

    boolean isPresent();

    char readChar();

    int getCount();

    ValueCursor withSchema(BufferReader buf);

    ValueCodec getReader(BufferReader buf);

    String getName();

    int indexOf(BufferReader buf);

    long readLong();

    boolean isEmpty();

    Object readValue(ValueType encoding);

    byte readByte();
}
