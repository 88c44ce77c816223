/*
 * Hands out the elements of a fixed array, in order, through a queue-style poll for an RxJava
 * observer. An index walks the array and equals its length once everything has been consumed.
 */
package com.cyletec;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observer;

public final class ArrayFusionQueue extends OfferUnsupported {
  public final Object[] items;
  
  public final Observer source;
  
  public int index;
  
  public boolean fused;
  
  public volatile boolean disposed;
  
  public ArrayFusionQueue(Observer paramb2, Object[] paramArrayOfT) {
    this.source = paramb2;
    this.items = paramArrayOfT;
  }
  
  public void clear() {
    // Moving the index to the end makes isEmpty true and poll return null without touching the
    // array.
    this.index = this.items.length;
  }
  
  public void dispose() {
    this.disposed = true;
  }
  
  public boolean isDisposed() {
    return this.disposed;
  }
  
  public boolean isEmpty() {
    boolean bool;
    if (this.index == this.items.length) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public Object poll() {
    int i = this.index;
    Object[] arrayOfObject = this.items;
    if (i != arrayOfObject.length) {
      this.index = i + 1;
      Object t = arrayOfObject[i];
      // A null element throws here instead of being returned, because null from poll already means
      // the queue is empty.
      Objects.requireNonNull(t, "The array element is null");
      return t;
    } 
    return null;
  }
  
  public int requestFusion(int paramInt) {
    // Only synchronous fusion (bit 1) is granted; a request without that bit, such as async-only
    // 2, gets 0, meaning no fusion.
    if ((paramInt & 1) != 0) {
      this.fused = true;
      return 1;
    } 
    return 0;
  }
}
