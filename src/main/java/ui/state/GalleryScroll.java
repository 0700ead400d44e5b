/*
 * Pairs a long key with a map of saved state; the one-argument constructor starts with an empty
 * map.
 */
package ui.state;

import androidx.collection.ArrayMap;

public final class GalleryScroll {

    public final long key;

    public final ArrayMap state;


    public GalleryScroll(long key) {
        this(key, new ArrayMap(0));
    }

    public GalleryScroll(long key, ArrayMap state) {
        this.key = key;
        this.state = state;
    }

}
