/*
 * Creates one shared Paint and one shared LinkedHashMap when the class loads.
 */
package render;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public abstract class DrawingCache {
   public static final Paint paint;
   public static final LinkedHashMap cache;

   static {
      paint = new Paint();
      // This is a LinkedHashMap built with the no-argument constructor, so iteration follows
      // insertion order.
      cache = new LinkedHashMap();
   }
}
