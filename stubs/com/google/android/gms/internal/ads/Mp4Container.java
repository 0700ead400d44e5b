// Stand-in for the MP4 box reader inside play-services-ads (not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** A container box: its source and its child boxes; lookahead is EOF once every child has been read. */
public class Mp4Container {
    public static final Object EOF = new Object();
    public Mp4DataSource source;
    public Object lookahead = EOF;
    public final ArrayList<Mp4Box> boxes = new ArrayList<>();
}
