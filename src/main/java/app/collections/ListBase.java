/*
 * Abstract mutable list whose final size() and remove(int) hand off to the abstract computeSize
 * and removeElementAt, so subclasses implement those hooks instead.
 */
package app.collections;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

public abstract class ListBase extends AbstractList implements List, KMutableList {
    public abstract int computeSize();

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int index) {
        return removeElementAt(index);
    }

    public abstract Object removeElementAt(int index);

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return computeSize();
    }
}
