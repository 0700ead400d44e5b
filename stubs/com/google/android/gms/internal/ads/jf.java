// Stand-in for the MP4 box reader inside play-services-ads (R8 names, not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

/** The data source: a buffer read from its position to its limit. */
public final class jf {
    final ByteBuffer buffer;

    public jf(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
