/*
 * Keeps two unrelated values in one lazily created singleton: a persisted counter that hands out
 * rising gallery ids, and a cached movie length in milliseconds read from the header of an MP4
 * held in a ByteBuffer. The counter is loaded from prefs once, when getInstance first builds the
 * instance, and saved after every nextId call.
 */
package app.gallery.dialogs;

import app.prefs.AppPrefs;

import com.google.android.gms.internal.ads.LazyBoxList;
import com.google.android.gms.internal.ads.Mp4File;
import com.google.android.gms.internal.ads.Mp4Box;
import com.google.android.gms.internal.ads.MovieBox;
import com.google.android.gms.internal.ads.MovieHeaderBox;
import com.google.android.gms.internal.ads.Mp4DataSource;
import com.google.android.gms.internal.ads.Mp4BoxParser;
import com.google.android.gms.internal.ads.Mp4Container;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class GalleryIdGenerator {
   /**
    * Built on the first getInstance call; volatile so that other threads see the assigned
    * reference.
    */
   public static volatile GalleryIdGenerator instance;
   public long counter;
   /**
    * Stays zero until a read gives a positive result; after that, every call returns it without
    * reading the buffer passed in.
    */
   public long movieLengthMs;

   public GalleryIdGenerator() {
      this.counter = 0L;
   }

   public static GalleryIdGenerator getInstance() {
      if (instance == null) {
         GalleryIdGenerator generator = new GalleryIdGenerator();
         // Starts from the saved counter, or from 0 on a first run.
         generator.counter = AppPrefs.getInstance().prefs.getLong("PREF_ID_GALLERY_COUNTER", 0L);
         instance = generator;
      }

      return instance;
   }

   public final long nextId() {
      long current = this.counter;
      // The counter only goes negative when incrementing past Long.MAX_VALUE wraps it, so that
      // case is reported as running out.
      if (current < 0L) {
         throw new IllegalStateException("Out of IDs!");
      } else {
         // Returns the value from before the increment: with counter 5 the call returns 5 and
         // saves 6.
         ++this.counter;
         AppPrefs prefs = AppPrefs.getInstance();
         prefs.prefs.edit().putLong("PREF_ID_GALLERY_COUNTER", this.counter).apply();
         return current;
      }
   }

   // Reads the movie header of the buffer and returns duration * 1000 / timescale, cached in movieLengthMs
   public final long readMovieLength(ByteBuffer buffer) {
      if (this.movieLengthMs > 0L) {
         return this.movieLengthMs;
      } else {
         try {
            ByteBuffer copy = buffer.duplicate();
            ((Buffer)copy).flip();
            Mp4DataSource source = new Mp4DataSource(copy);
            Mp4Container root = new Mp4File(source, Mp4BoxParser.INSTANCE);
            Mp4DataSource rootSource = root.source;
            ArrayList rootBoxes = root.boxes;
            // Children are read lazily while the container still has a source and more data;
            // otherwise the list already parsed is used.
            Iterator iterator = (rootSource != null && root.lookahead != Mp4Container.EOF ? new LazyBoxList(rootBoxes, root) : rootBoxes).iterator();
            Mp4Container movie = null;
            while (iterator.hasNext()) {
               Mp4Box box = (Mp4Box)iterator.next();
               if (box instanceof MovieBox) {
                  movie = (MovieBox)box;
                  break;
               }
            }

            Mp4DataSource movieSource = movie.source;
            ArrayList movieBoxes = movie.boxes;
            Iterator children = (movieSource != null && movie.lookahead != Mp4Container.EOF ? new LazyBoxList(movieBoxes, movie) : movieBoxes).iterator();
            MovieHeaderBox header = null;
            while (children.hasNext()) {
               Mp4Box child = (Mp4Box)children.next();
               if (child instanceof MovieHeaderBox) {
                  header = (MovieHeaderBox)child;
                  break;
               }
            }

            // Example: duration 3000 in timescale 600 gives 5000 ms. A missing movie or header
            // box, or a zero timescale, throws; the catch then returns 0, which is not cached.
            this.movieLengthMs = header.duration * 1000L / header.timescale;
            return this.movieLengthMs;
         } catch (Exception e) {
            return 0L;
         }
      }
   }
}
