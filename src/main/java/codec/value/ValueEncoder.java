/*
 * Declares the write side: a writer method for each primitive type plus String and objects, a
 * field marker taking a descriptor and index, flush, and lookups that return a nested ValueEncoder
 * or a ValueVisitor for a TypeDescriptor.
 */
package codec.value;

import descriptor.TypeDescriptor;

import settings.LogSettings;

import report.CrashEntry;

public interface ValueEncoder {

    ValueEncoder getNestedWriter(TypeDescriptor descriptor);

    void flush();

    void writeString(String value);

    void writeDouble(double value);

    void writeLong(long value);

    void writeField(TypeDescriptor descriptor, int index);

    void writeFloat(float value);

    void writeBoolean(boolean value);

    void writeInt(int value);

    void writeShort(short value);

    LogSettings getRegistry();

    void writeObject(CrashEntry strategy, Object value);

    ValueVisitor getWriter(TypeDescriptor descriptor);

    void writeByte(byte value);

    void writeChar(char value);
}
