/*
 * Abstract mutable set whose final size() hands off to the abstract computeSize that subclasses
 * implement.
 */
package app.collections;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SetBase extends AbstractSet implements Set, KMutableSet {
    public abstract int computeSize();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return computeSize();
    }
}
