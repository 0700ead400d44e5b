// Stand-in for the MP4 box reader inside play-services-ads (not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

import java.util.Iterator;
import java.util.List;

/** The child boxes of a container that is still being read; here every child is read already. */
public final class LazyBoxList implements Iterable<Mp4Box> {
    private final List<Mp4Box> boxes;

    public LazyBoxList(List<Mp4Box> boxes, Mp4Container container) {
        this.boxes = boxes;
    }

    @Override
    public Iterator<Mp4Box> iterator() {
        return boxes.iterator();
    }
}
