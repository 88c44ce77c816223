/*
 * Pairs a mode number with an animated flag; two shared constants name the recognised
 * combinations, and equality compares both fields, so separately built copies equal the constants.
 */
package com.cyletec;

public final class TextMotion {
   public static final TextMotion STATIC = new TextMotion(2, false);
   public static final TextMotion ANIMATED = new TextMotion(1, true);
   public final int mode;
   public final boolean animated;

   public TextMotion(int mode, boolean animated) {
      this.mode = mode;
      this.animated = animated;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof TextMotion)) {
         return false;
      }
      TextMotion other = (TextMotion) o;
      if (this.mode == other.mode) {
         return this.animated == other.animated;
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.mode) * 31;
      return Boolean.hashCode(this.animated) + result;
   }

   @Override
   public final String toString() {
      // Matching is by value, not identity: any instance with mode 2 that is not animated prints
      // as Static, and unmatched pairs print Invalid.
      if (equals(STATIC)) {
         return "TextMotion.Static";
      }
      if (equals(ANIMATED)) {
         return "TextMotion.Animated";
      }
      return "Invalid";
   }
}
