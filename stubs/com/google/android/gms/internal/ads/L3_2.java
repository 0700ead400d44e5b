// Stand-in for the MP4 box reader inside play-services-ads (R8 names, not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

/** The file: every top-level box of the source. */
public final class L3_2 extends yE {
    public L3_2(jf source, lf parser) {
        this.c = source;
        parser.readAll(source.buffer.slice(), g);
    }
}
