/*
 * Iterates over chunks of a buffer between position and limit, letting chunkSource.readChunk parse
 * each one. hasNext reads ahead by calling next and caches the result in peeked, so the following
 * next returns that chunk without reading again. EOF_MARKER in peeked records that the end was
 * reached. Each read locks the ByteBufferReader, sets its position from this.position, parses, and
 * saves the new position.
 */
package com.cyletec;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BufferedChunkIterator implements Iterator, Closeable {
    // Sentinel stored in peeked once the source is exhausted
    public static final SimpleChunk EOF_MARKER = new SimpleChunk("eof ", 1);
    public ByteBufferReader buffer;
    public SingletonBase chunkSource;
    public MediaChunk peeked = null;
    public long position = 0;
    public long limit = 0;
    public final ArrayList segments = new ArrayList();

    static {
        MediaUtil.forClass(BufferedChunkIterator.class);
    }

    @Override
    public void close() {
    }

    @Override
    public final MediaChunk next() {
        // A chunk cached by hasNext is handed out first. EOF_MARKER counts as an empty cache, so
        // next tries to read again instead of failing at once.
        MediaChunk chunk = this.peeked;
        if (chunk == null || chunk == EOF_MARKER) {
            ByteBufferReader byteBufferReader = this.buffer;
            // A missing reader, or a position at or past limit, ends iteration: the marker is
            // stored and the no-such-element path is taken. The return null after it runs only if
            // that call returns.
            if (byteBufferReader == null || this.position >= this.limit) {
                this.peeked = EOF_MARKER;
                ChunkReadErrors.throwNoSuchElement();
                return null;
            }
            try {
                // The lock covers setting, parsing and reading back together, so another user of
                // the same reader can't move its position in between. position therefore advances
                // by exactly what readChunk consumed.
                synchronized (byteBufferReader) {
                    ((Buffer) this.buffer.buffer).position((int) this.position);
                    MediaChunk parsed = this.chunkSource.readChunk(this.buffer, this);
                    this.position = this.buffer.position();
                    return parsed;
                }
            } catch (EOFException e) {
                ChunkReadErrors.throwNoSuchElement();
                return null;
            } catch (IOException e2) {
                ChunkReadErrors.throwNoSuchElement();
                return null;
            }
        } else {
            this.peeked = null;
            return chunk;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.peeked == EOF_MARKER) {
            return false;
        }
        if (this.peeked != null) {
            return true;
        }
        try {
            // The chunk is consumed from the buffer here, not when next is later called. A
            // NoSuchElementException marks the end for every later hasNext.
            this.peeked = next();
            return true;
        } catch (NoSuchElementException e) {
            this.peeked = EOF_MARKER;
            return false;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("[");
        // Produces the simple class name followed by the segments joined with semicolons in
        // brackets, for example Name[a;b]. Each element must be a MediaChunk or the cast fails.
        for (int i = 0; i < this.segments.size(); i++) {
            if (i > 0) {
                sb.append(";");
            }
            sb.append(((MediaChunk) this.segments.get(i)).toString());
        }
        sb.append("]");
        return sb.toString();
    }
}
