/*
 * Declares read access to one decoded value: a getter for each primitive type plus String, a null
 * test, an object getter that takes a CrashEntry, and TypeDescriptor-keyed lookups for an element,
 * a length and a ValueDecoder.
 */
package codec.value;

import descriptor.TypeDescriptor;

import report.CrashEntry;

public interface FieldDescriptor {

    FieldDescriptor getElement(TypeDescriptor descriptor);

    short getShortValue();

    double getDoubleValue();

    String getStringValue();

    Object getObjectValue(CrashEntry strategy);

    float getFloatValue();

    ValueDecoder getRegistry(TypeDescriptor descriptor);

    byte getByteValue();

    int getIntValue();

    boolean isNull();

    long getLongValue();

    int getLength(TypeDescriptor descriptor);

    char getCharValue();

    boolean getBooleanValue();
}
