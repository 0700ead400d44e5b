package app.collections;

import app.markers.MutableSetMarker;

import java.util.AbstractSet;
import java.util.Set;

/**
 * size is final and forwards to computeSize, which subclasses supply.
 */
public abstract class SetBase extends AbstractSet implements Set, MutableSetMarker {
    public abstract int computeSize();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return computeSize();
    }
}
