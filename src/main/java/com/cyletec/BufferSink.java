/*
 * Sink that takes writes of a given count from a DataBuffer and exposes a timeout alongside flush
 * and close.
 */
package com.cyletec;

import java.io.Closeable;
import java.io.Flushable;

public interface BufferSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    IoTimeout timeout();

    void write(DataBuffer source, long count);
}
