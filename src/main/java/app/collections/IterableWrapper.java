/*
 * Adapts one of several source kinds to a Kotlin Sequence; switchField is fixed at construction
 * and decides how each iterator() call turns the source into an Iterator.
 */
package app.collections;

import kotlin.sequences.Sequence;

import app.base.ViewGroupIterator;
import app.iterators.ElementIterator;

import android.view.ViewGroup;

import java.util.Iterator;

public final class IterableWrapper implements Sequence {

    /**
     * 0 expects an Iterable, 1 a ViewGroup, and 2 passes this wrapper to ElementIterator; any
     * other value expects an Iterator, and that same object is returned on every call.
     */
    public final int switchField;

    public final Object source;


    public IterableWrapper(int switchField, Object object) {
        this.switchField = switchField;
        this.source = object;
    }



    @Override
    public final Iterator iterator() {
        Iterator<Object> it;
        switch (this.switchField) {
            case 0:
                return ((java.lang.Iterable) this.source).iterator();
            case 1:
                return new ViewGroupIterator(5, (ViewGroup) this.source);
            case 2:
                return new ElementIterator(this);
            default:
                it = (Iterator<Object>) this.source;

        }

        return it;
    }


}
