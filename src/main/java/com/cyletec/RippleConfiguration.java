/*
 * Holds one packed color value, and instances are equal when ColorValues.sameColor says their
 * colors match. The constructor's defaults bitmask lets a caller ask for ColorValues.DEFAULT_COLOR
 * instead of the color passed in.
 */
package com.cyletec;

public final class RippleConfiguration {
   public final long color;

   public RippleConfiguration(long color, int defaults) {
      // Bit 0 of defaults selects the default; e.g. defaults 1 discards the given color, while
      // defaults 0 keeps it.
      if ((defaults & 1) != 0) {
         long defaultColor = ColorValues.DEFAULT_COLOR;
         color = defaultColor;
      }

      this.color = color;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         label31: {
            boolean sameType = other instanceof RippleConfiguration;
            result = false;
            if (sameType) {
               long otherColor = ((RippleConfiguration)other).color;
               if (ColorValues.sameColor(this.color, otherColor)) {
                  break label31;
               }
            }

            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      int seed = ColorValues.HASH_SEED;
      int colorHash = Long.hashCode(this.color);
      // For example, a color whose Long.hashCode is 2 hashes to 62.
      return colorHash * 31;
   }

   @Override
   public final String toString() {
      // rippleAlpha is always printed as null.
      return "RippleConfiguration(color=" + ColorValues.describe(this.color) + ", rippleAlpha=null)";
   }
}
