// Stand-in for Kotlin's Sequence under its recovered name.
package app.sequences;

import java.util.Iterator;

public interface Iterable {
    Iterator iterator();
}
