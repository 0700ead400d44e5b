// Stand-in for the MP4 box reader inside play-services-ads (R8 names, not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** A container box: its source and its child boxes; d is h once every child has been read. */
public class yE {
    public static final Object h = new Object();
    public jf c;
    public Object d = h;
    public final ArrayList<M3_2> g = new ArrayList<>();
}
