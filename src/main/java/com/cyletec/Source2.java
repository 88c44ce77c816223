package com.cyletec;

import java.io.Closeable;

/**
 * Extends Closeable, so whoever opens a source is responsible for closing it.
 */
public interface Source2 extends Closeable {
    long read(SampleBuffer2 sink, long byteCount);

    TimeoutPolicy timeout();
}
