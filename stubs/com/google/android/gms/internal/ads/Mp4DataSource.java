// Stand-in for the MP4 box reader inside play-services-ads (not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

/** The data source: a buffer read from its position to its limit. */
public final class Mp4DataSource {
    final ByteBuffer buffer;

    public Mp4DataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
