// Stand-in for the MP4 box reader inside play-services-ads (not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

/** The file: every top-level box of the source. */
public final class Mp4File extends Mp4Container {
    public Mp4File(Mp4DataSource source, Mp4BoxParser parser) {
        this.source = source;
        parser.readAll(source.buffer.slice(), boxes);
    }
}
