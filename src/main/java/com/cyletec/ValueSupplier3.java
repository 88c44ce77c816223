/*
 * Returns, on each zzb call, the current c field of the wrapped source, cast to x6d.
 */
package com.cyletec;

public final class ValueSupplier3 implements oof {
   public final i0e source;

   public ValueSupplier3(i0e source) {
      this.source = source;
   }

   @Override
   public final Object zzb() {
      return (x6d) this.source.c;
   }
}
