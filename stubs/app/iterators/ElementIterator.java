// Stand-in for a Kotlin sequence iterator (library internal): walks the wrapped sequence's source.
package app.iterators;

import java.util.Iterator;

import app.collections.IterableWrapper;

public class ElementIterator implements Iterator {
    private final Iterator source;

    public ElementIterator(IterableWrapper wrapper) {
        this.source = ((java.lang.Iterable) wrapper.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
