// Stand-in for Kotlin's ArraysKt.toCollection.
package app.collections;

import java.util.Collection;

public final class ArrayOps {
    public static Collection toCollection(Object[] elements, Collection destination) {
        for (Object element : elements) destination.add(element);
        return destination;
    }
}
