package ui.state;

import collection.HashArrayMap;

public final class GalleryScroll {

    public final long key;

    public final HashArrayMap state;


    public GalleryScroll(long key) {
        // Starts with an empty state map for the given key.
        this(key, new HashArrayMap(0));
    }

    public GalleryScroll(long key, HashArrayMap state) {
        this.key = key;
        this.state = state;
    }

}
