// Stand-in for the MP4 box reader inside play-services-ads (not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.util.List;

/** The box parser: moov is a container, mvhd a movie header, any other box is skipped. */
public final class Mp4BoxParser {
    public static final Mp4BoxParser INSTANCE = new Mp4BoxParser();

    void readAll(ByteBuffer data, List<Mp4Box> out) {
        while (data.remaining() >= 8) {
            int start = data.position();
            long size = data.getInt() & 0xffffffffL;
            String type = new String(new byte[]{data.get(), data.get(), data.get(), data.get()},
                    java.nio.charset.StandardCharsets.US_ASCII);
            if (size == 1) size = data.getLong();
            else if (size == 0) size = data.limit() - start;
            if (size < 8 || start + size > data.limit()) return;
            ByteBuffer body = data.slice();
            body.limit((int) (size - (data.position() - start)));
            if (type.equals("moov")) {
                MovieBox movie = new MovieBox();
                readAll(body, movie.boxes);
                out.add(movie);
            } else if (type.equals("mvhd")) {
                MovieHeaderBox header = new MovieHeaderBox();
                int version = body.get();
                body.position(4 + (version == 1 ? 16 : 8));
                header.timescale = body.getInt() & 0xffffffffL;
                header.duration = version == 1 ? body.getLong() : body.getInt() & 0xffffffffL;
                out.add(header);
            } else {
                out.add(new Mp4Box() {
                });
            }
            data.position((int) (start + size));
        }
    }
}
