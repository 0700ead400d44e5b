/*
 * Declares per-field writing keyed by descriptor and index, with a test for remaining fields and a
 * skip.
 */
package codec.value;

import descriptor.TypeDescriptor;

import report.CrashEntry;

public interface ValueVisitor {

    void writeValue(TypeDescriptor descriptor, int index, CrashEntry strategy, Object value);

    boolean hasMore(TypeDescriptor descriptor);

    void skip(TypeDescriptor descriptor);
}
