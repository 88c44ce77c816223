package com.cyletec;

import java.util.Arrays;

public final class ConstantKey implements OptionsKey {
   public final int value;

   public ConstantKey(ConstantKeyBuilder builder) {
      this.value = builder.value;
   }

   /**
    * Equality depends only on value. Every other term compares a constant with itself and always
    * matches.
    */
   @Override
   public final boolean equals(Object other) {
      Integer one = 1;
      if (other instanceof ConstantKey) {
         ConstantKey that = (ConstantKey)other;
         if (EqualityUtils.areEqual(this.value, that.value) && EqualityUtils.areEqual(one, one) && EqualityUtils.areEqual(null, null)) {
            Boolean enabled = Boolean.TRUE;
            if (EqualityUtils.areEqual(enabled, enabled)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The fixed terms are the same for every instance, so equal values always give equal hashes.
      return Arrays.hashCode(new Object[]{Integer.valueOf(this.value), Integer.valueOf(1), null, Boolean.TRUE});
   }
}
