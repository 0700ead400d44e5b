/*
 * Static builders that turn varargs into sets, keeping insertion order and dropping repeats.
 */
package app.collections;

import app.common.CollectionsBase;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetFactory extends CollectionsBase {

    public static Set linkedSetOf(Object... elements) {
        // mapCapacity sizes the table for the element count so filling it does not rehash; a
        // repeated element keeps its first position.
        LinkedHashSet set = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(elements.length));
        kotlin.collections.ArraysKt.toCollection(elements, set);
        return set;
    }

    public static Set setOf(Object... elements) {
        // Zero and one elements get Kotlin's empty set and a singleton; for example, (a, b, a)
        // gives a LinkedHashSet of a then b.
        switch (elements.length) {
            case 0:
                return kotlin.collections.SetsKt.emptySet();
            case 1:
                return CollectionsBase.singletonSet(elements[0]);
            default:
                LinkedHashSet set = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(elements.length));
                kotlin.collections.ArraysKt.toCollection(elements, set);
                return set;
        }
    }
}
