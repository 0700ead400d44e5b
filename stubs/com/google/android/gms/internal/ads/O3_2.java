// Stand-in for the MP4 box reader inside play-services-ads (R8 names, not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

/** The movie header box (mvhd): m = timescale, n = duration. */
public final class O3_2 implements M3_2 {
    public long m;
    public long n;
}
