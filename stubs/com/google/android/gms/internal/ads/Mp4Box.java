// Stand-in for the MP4 box reader inside play-services-ads (not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

/** A box. */
public interface Mp4Box {
}
