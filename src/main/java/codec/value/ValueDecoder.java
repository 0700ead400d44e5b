/*
 * Declares a reader that pulls typed values out by descriptor and index, returning primitives,
 * strings, nested FieldDescriptor structures and objects. Byte, short, char, float and struct
 * reads take a GeneratedDescriptor, while the other reads take a TypeDescriptor. readLength and
 * skip take only a descriptor, and getRegistry exposes LogSettings.
 */
package codec.value;

import descriptor.TypeDescriptor;

import generated.GeneratedDescriptor;

import settings.LogSettings;

import report.CrashEntry;

public interface ValueDecoder {

    /**
     * Both readObject and readOptional receive a CrashEntry and the value previously held,
     * alongside the descriptor and index.
     */
    Object readObject(TypeDescriptor descriptor, int index, CrashEntry strategy, Object previous);

    FieldDescriptor readStruct(GeneratedDescriptor descriptor, int index);

    boolean readBoolean(TypeDescriptor descriptor, int index);

    byte readByte(GeneratedDescriptor descriptor, int index);

    short readShort(GeneratedDescriptor descriptor, int index);

    char readChar(GeneratedDescriptor descriptor, int index);

    int readInt(TypeDescriptor descriptor, int index);

    float readFloat(GeneratedDescriptor descriptor, int index);

    long readLong(TypeDescriptor descriptor, int index);

    double readDouble(TypeDescriptor descriptor, int index);

    Object readOptional(TypeDescriptor descriptor, int index, CrashEntry strategy, Object previous);

    String readString(TypeDescriptor descriptor, int index);

    int readLength(TypeDescriptor descriptor);

    void skip(TypeDescriptor descriptor);

    LogSettings getRegistry();
}
