// Stand-in for androidx.collection's ArrayMap under its recovered name.
package collection;

import androidx.collection.ArrayMap;

public class HashArrayMap extends ArrayMap<Object, Object> {
    public HashArrayMap(int capacity) {
        super(capacity);
    }
}
