/*
 * Recycler that returns PooledItem values to the static PooledItem.POOL deque; the timeout and
 * size go to the base class.
 */
package com.cyletec;

import java.util.ArrayDeque;

public final class DequeRecycler extends Recycler {
   public DequeRecycler(long timeoutMillis, int maxSize) {
      super(timeoutMillis, maxSize);
   }

   // Hands the item back to the shared pool.
   @Override
   public final void recycle(Object value, Object owner) {
      PooledItem item = (PooledItem) value;
      ArrayDeque pool = PooledItem.POOL;
      // ArrayDeque has no locking of its own, so every offer is made while holding the pool's
      // monitor.
      synchronized (pool) {
         pool.offer(item);
      }
   }
}
