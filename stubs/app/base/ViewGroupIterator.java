// Stand-in for androidx.core's ViewGroup children iterator (an R8-merged iterator, kind kept).
package app.base;

import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ViewGroupIterator implements Iterator {
    public final int kind;
    public final ViewGroup group;
    private int index;

    public ViewGroupIterator(int kind, ViewGroup group) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return group.getChildAt(index++);
    }
}
