package com.cyletec;

import java.io.IOException;

public abstract class ForwardingSource implements Source2 {

  private final Source2 delegate;

  public ForwardingSource(Source2 delegate) {
    // A null delegate fails here, not on the first read.
    delegate.getClass();
    this.delegate = delegate;
  }

  @RuntimeMarker
  public final Source2 _deprecated_delegate() {
    return this.delegate;
  }

  @Override
  public void close() throws IOException {
    this.delegate.close();
  }

  public final Source2 delegate() {
    return this.delegate;
  }

  @Override
  public long read(SampleBuffer2 sink, long byteCount) throws IOException {
    // A null sink is rejected before the delegate sees it.
    sink.getClass();
    return this.delegate.read(sink, byteCount);
  }

  @Override
  public Timeout timeout() {
    return this.delegate.timeout();
  }

  @Override
  public String toString() {
    // A subclass named FileSource wrapping d prints as "FileSource(" plus d's toString plus ")".
    return getClass().getSimpleName() + '(' + this.delegate + ')';
  }
}
