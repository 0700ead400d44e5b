/*
 * Value object pairing a float array with a scale. Two instances are equal when the scales compare
 * == and the arrays hold the same elements. The array is stored as given, so changing it later
 * changes equals and hashCode.
 */
package render;

import java.util.Arrays;

public final class ScaledFloats {
   public final float[] values;
   public final float scale;

   public ScaledFloats(float[] values, float scale) {
      this.values = values;
      this.scale = scale;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ScaledFloats) {
         ScaledFloats that = (ScaledFloats)other;
         if (this.scale == that.scale && Arrays.equals(this.values, that.values)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Combines both fields: the array's content hash times 31, plus the scale's int bits.
      return Float.floatToIntBits(this.scale) + Arrays.hashCode(this.values) * 31;
   }
}
