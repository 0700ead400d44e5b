// Stand-in for the MP4 box reader inside play-services-ads (R8 names, not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

import java.util.Iterator;
import java.util.List;

/** The child boxes of a container that is still being read; here every child is read already. */
public final class BE implements Iterable<M3_2> {
    private final List<M3_2> boxes;

    public BE(List<M3_2> boxes, yE container) {
        this.boxes = boxes;
    }

    @Override
    public Iterator<M3_2> iterator() {
        return boxes.iterator();
    }
}
