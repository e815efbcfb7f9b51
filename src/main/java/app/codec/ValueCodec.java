package app.codec;

import app.buffer.BufferReader;

import app.lifecycle.NoOpLifecycleToken;

import app.schema.Schema;

import app.types.ValueType;

// Typed field readers.
public interface ValueCodec {
    /**
     * Each reader decodes one field at the given offset.
     */
    int readInt(BufferReader buffer, int offset);

    Object readReference(BufferReader buffer, int offset, ValueType type, Object reuse);

    Object readNullableReference(BufferReader buffer, int offset, ValueType type, Object reuse);

    /**
     * This reader takes a NoOpLifecycleToken rather than a BufferReader, and so do readShort,
     * readChar, readByte and openCursor.
     */
    float readFloat(NoOpLifecycleToken buffer, int offset);

    boolean readBoolean(BufferReader buffer, int offset);

    long readLong(BufferReader buffer, int offset);

    Schema getSchema();

    short readShort(NoOpLifecycleToken buffer, int offset);

    double readDouble(BufferReader buffer, int offset);

    char readChar(NoOpLifecycleToken buffer, int offset);

    /**
     * reset and count take no offset, so they act on the buffer as a whole.
     */
    void reset(BufferReader buffer);

    int count(BufferReader buffer);

    byte readByte(NoOpLifecycleToken buffer, int offset);

    ValueCursor openCursor(NoOpLifecycleToken buffer, int offset);

    String readString(BufferReader buffer, int offset);
}
