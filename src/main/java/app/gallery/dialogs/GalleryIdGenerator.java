package app.gallery.dialogs;

import app.prefs.AppPrefs;

import com.google.android.gms.internal.ads.BE;
import com.google.android.gms.internal.ads.L3_2;
import com.google.android.gms.internal.ads.M3_2;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.O3_2;
import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.yE;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class GalleryIdGenerator {
   public static volatile GalleryIdGenerator instance;
   public long counter;
   public long movieLengthMs;

   public GalleryIdGenerator() {
      this.counter = 0L;
   }

   public static GalleryIdGenerator getInstance() {
      if (instance == null) {
         GalleryIdGenerator generator = new GalleryIdGenerator();
         generator.counter = AppPrefs.getInstance().prefs.getLong("PREF_ID_GALLERY_COUNTER", 0L);
         instance = generator;
      }

      return instance;
   }

   public final long nextId() {
      long current = this.counter;
      if (current < 0L) {
         throw new IllegalStateException("Out of IDs!");
      } else {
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
            jf source = new jf(copy);
            yE root = new L3_2(source, lf.c);
            jf rootSource = root.c;
            ArrayList rootBoxes = root.g;
            Iterator iterator = (rootSource != null && root.d != yE.h ? new BE(rootBoxes, root) : rootBoxes).iterator();
            yE movie = null;
            while (iterator.hasNext()) {
               M3_2 box = (M3_2)iterator.next();
               if (box instanceof N3_2) {
                  movie = (N3_2)box;
                  break;
               }
            }

            jf movieSource = movie.c;
            ArrayList movieBoxes = movie.g;
            Iterator children = (movieSource != null && movie.d != yE.h ? new BE(movieBoxes, movie) : movieBoxes).iterator();
            O3_2 header = null;
            while (children.hasNext()) {
               M3_2 child = (M3_2)children.next();
               if (child instanceof O3_2) {
                  header = (O3_2)child;
                  break;
               }
            }

            this.movieLengthMs = header.n * 1000L / header.m;
            return this.movieLengthMs;
         } catch (Exception e) {
            return 0L;
         }
      }
   }
}
