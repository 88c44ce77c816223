/*
 * Options key identified by one int copied from a ConstantKeyBuilder; two keys are equal exactly
 * when their ints match.
 */
package com.cyletec;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ConstantKey implements OptionsKey {
   public final int value;

   public ConstantKey(ConstantKeyBuilder builder) {
      this.value = builder.value;
   }

   @Override
   public final boolean equals(Object other) {
      Integer one = 1;
      if (other instanceof ConstantKey) {
         ConstantKey that = (ConstantKey)other;
         // The comparisons after the value check compare constants with themselves and are always
         // true, so only value decides equality.
         if (Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(one, one) && Intrinsics.areEqual(null, null)) {
            Boolean enabled = Boolean.TRUE;
            if (Intrinsics.areEqual(enabled, enabled)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Hashes the value together with the same constants that equals ignores (1, null, TRUE), so
      // keys with equal values still share a hash.
      return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Integer.valueOf(1), null, Boolean.TRUE});
   }
}
