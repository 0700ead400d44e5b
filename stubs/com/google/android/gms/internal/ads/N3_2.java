// Stand-in for the MP4 box reader inside play-services-ads (R8 names, not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

/** The movie box (moov). */
public final class N3_2 extends yE implements M3_2 {
}
