/*
 * Base Okio Source that forwards read, timeout and close to a wrapped source, so subclasses
 * override only the calls they need to intercept or observe. toString shows the subclass name
 * around the delegate.
 */
package com.cyletec;

import java.io.IOException;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class ForwardingSource implements Source {

  private final Source delegate;

  public ForwardingSource(Source delegate) {
    // A null delegate throws NullPointerException at construction.
    delegate.getClass();
    this.delegate = delegate;
  }

  @RuntimeMarker
  public final Source _deprecated_delegate() {
    return this.delegate;
  }

  @Override
  public void close() throws IOException {
    this.delegate.close();
  }

  public final Source delegate() {
    return this.delegate;
  }

  @Override
  public long read(Buffer sink, long byteCount) throws IOException {
    // A null sink fails here, before reaching the delegate.
    sink.getClass();
    return this.delegate.read(sink, byteCount);
  }

  @Override
  public Timeout timeout() {
    return this.delegate.timeout();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + '(' + this.delegate + ')';
  }
}
