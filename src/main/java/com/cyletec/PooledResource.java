/*
 * Wrapper around a u58 that is reused through the shared POOL. a() releases the wrapped value and
 * returns this wrapper to the pool, unless it is locked, in which case the release waits until
 * unlock. Both methods synchronize on the instance and call verifier.a() first.
 */
package com.cyletec;

public final class PooledResource implements u58, a43 {
   public static final AppServiceHub POOL = TypeAndZipUtils.createSizedBuffer(20, new SwisspassAuth(28));

   public u58 wrapped;
   public boolean locked;
   public boolean recycleRequested;
   public final a79 verifier;

   public PooledResource() {
      this.verifier = new a79();
   }

   @Override
   public final synchronized void a() {
      this.verifier.a();
      // The request is recorded first so that unlock can complete it later.
      this.recycleRequested = true;
      if (!this.locked) {
         this.wrapped.a();
         // Nulled before release so the pooled wrapper holds no old value; b, d and get throw
         // NullPointerException until wrapped is set again.
         this.wrapped = null;
         POOL.release(this);
      }
   }

   @Override
   public final int b() {
      return this.wrapped.b();
   }

   @Override
   public final a79 c() {
      return this.verifier;
   }

   @Override
   public final Class d() {
      return this.wrapped.d();
   }

   public final synchronized void unlock() {
      this.verifier.a();
      if (this.locked) {
         this.locked = false;
         if (this.recycleRequested) {
            // Completes a recycle that was requested while locked.
            this.a();
         }
      } else {
         // Unlocking twice throws.
         throw new IllegalStateException("Already unlocked");
      }
   }

   @Override
   public final Object get() {
      return this.wrapped.get();
   }
}
