/*
 * Declares typed readers that pull a value of one kind (int, long, float, string, reference and so
 * on) from a descriptor at a given offset. It also exposes the schema, a reset, an element count
 * and a cursor opener. The reference readers also take a ValueType and a reuse object.
 */
package app.codec;

import app.buffer.ValueDescriptor;

import app.lifecycle.PrimitiveDescriptor;

import app.schema.Schema;

import app.types.ValueType;

// Typed field readers.
public interface ValueCodec {
    int readInt(ValueDescriptor buffer, int offset);

    Object readReference(ValueDescriptor buffer, int offset, ValueType type, Object reuse);

    Object readNullableReference(ValueDescriptor buffer, int offset, ValueType type, Object reuse);

    /**
     * This reader takes a PrimitiveDescriptor rather than a ValueDescriptor, and so do readShort,
     * readChar, readByte and openCursor.
     */
    float readFloat(PrimitiveDescriptor buffer, int offset);

    boolean readBoolean(ValueDescriptor buffer, int offset);

    long readLong(ValueDescriptor buffer, int offset);

    Schema getSchema();

    short readShort(PrimitiveDescriptor buffer, int offset);

    double readDouble(ValueDescriptor buffer, int offset);

    char readChar(PrimitiveDescriptor buffer, int offset);

    void reset(ValueDescriptor buffer);

    int count(ValueDescriptor buffer);

    byte readByte(PrimitiveDescriptor buffer, int offset);

    /**
     * Opens a ValueCursor at offset. Its getReader can hand back a ValueCodec for another buffer,
     * so codecs and cursors lead to each other.
     */
    ValueCursor openCursor(PrimitiveDescriptor buffer, int offset);

    String readString(ValueDescriptor buffer, int offset);
}
