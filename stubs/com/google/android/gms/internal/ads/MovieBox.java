// Stand-in for the MP4 box reader inside play-services-ads (not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

/** The movie box (moov). */
public final class MovieBox extends Mp4Container implements Mp4Box {
}
