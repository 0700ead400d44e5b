// Stand-in for the MP4 box reader inside play-services-ads (R8 names, not served): reads the boxes of an MP4 buffer, enough to find the movie header.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.util.List;

/** The box parser: moov is a container, mvhd a movie header, any other box is skipped. */
public final class lf {
    public static final lf c = new lf();

    void readAll(ByteBuffer data, List<M3_2> out) {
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
                N3_2 movie = new N3_2();
                readAll(body, movie.g);
                out.add(movie);
            } else if (type.equals("mvhd")) {
                O3_2 header = new O3_2();
                int version = body.get();
                body.position(4 + (version == 1 ? 16 : 8));
                header.m = body.getInt() & 0xffffffffL;
                header.n = version == 1 ? body.getLong() : body.getInt() & 0xffffffffL;
                out.add(header);
            } else {
                out.add(new M3_2() {
                });
            }
            data.position((int) (start + size));
        }
    }
}
