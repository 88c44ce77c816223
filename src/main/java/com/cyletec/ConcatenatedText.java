/*
 * Holds two strings and exposes their joined text through getText, with equality defined on the
 * two parts rather than on the joined result.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ConcatenatedText extends ConnectionTrackingBase {
   public final String first;
   public final String second;

   public ConcatenatedText(String first, String second) {
      super();
      this.first = first;
      this.second = second;
   }

   @Override
   public final String getText() {
      // Java concatenation turns a null part into the text "null"; for example, first "ab" and
      // second "cd" give "abcd".
      return this.first + this.second;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConcatenatedText)) {
         return false;
      } else {
         ConcatenatedText that = (ConcatenatedText)other;
         // Equality compares the parts, so ("a", "bc") and ("ab", "c") are unequal even though
         // both give "abc".
         if (!Intrinsics.areEqual(this.first, that.first)) {
            return false;
         } else if (!Intrinsics.areEqual(this.second, that.second)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Unlike equals, which accepts null parts through areEqual, this calls hashCode on both
      // strings, so both must be non-null.
      int result = this.first.hashCode();
      result = result * 31 + this.second.hashCode();
      return result;
   }
}
