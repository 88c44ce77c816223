/*
 * A ReadableByteChannel that caches everything read from its source so the data can be replayed
 * from the start with rewind2. While open is true, reads are served from the cache, which grows
 * from the source as needed. close clears open and sets finished, and from then on reads go
 * straight to the source. Every method synchronizes on the channel.
 */
package com.cyletec;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

public final class RewindableReadableChannel implements ReadableByteChannel {
    /**
     * Cached source bytes. position marks the next byte to hand out and limit marks the end of the
     * cached data. It is null before the first read.
     */
    public ByteBuffer buffer;
    /**
     * Once true, read bypasses the cache completely.
     */
    public boolean finished;
    /**
     * Rewinding is allowed only while this is true.
     */
    public boolean open;
    public final ReadableByteChannel source;

    public RewindableReadableChannel(ReadableByteChannel source) {
        this.source = source;
        this.buffer = null;
        this.open = true;
        this.finished = false;
    }

    /**
     * Moves the read position back to the first cached byte. Throws once close has been called.
     */
    public synchronized void rewind2() throws IOException {
        if (!this.open) {
            throw new IOException("Cannot rewind anymore.");
        }
        ByteBuffer cached = this.buffer;
        if (cached != null) {
            cached.position(0);
        }
    }

    @Override // java.nio.channels.Channel
    public synchronized void close() throws IOException {
        this.open = false;
        this.finished = true;
        this.source.close();
    }

    /**
     * Requires a non-null buffer. If the buffer is too small, grows it to max(2×capacity, size),
     * copying bytes 0 up to limit and keeping the position. Then sets the limit to size. For
     * example, capacity 5 and size 7 give a new capacity of 10.
     */
    public synchronized void prepareBuffer(int size) {
        if (this.buffer.capacity() < size) {
            int position = this.buffer.position();
            ByteBuffer larger = ByteBuffer.allocate(Math.max(this.buffer.capacity() * 2, size));
            this.buffer.rewind();
            larger.put(this.buffer);
            larger.position(position);
            this.buffer = larger;
        }
        this.buffer.limit(size);
    }

    @Override // java.nio.channels.Channel
    public synchronized boolean isOpen() {
        return this.source.isOpen();
    }

    @Override // java.nio.channels.ReadableByteChannel
    public synchronized int read(ByteBuffer dst) throws IOException {
        int read;
        if (this.finished) {
            return this.source.read(dst);
        }
        // An empty dst returns 0 without touching the source or the cache.
        int remaining = dst.remaining();
        if (remaining == 0) {
            return 0;
        }
        ByteBuffer cached = this.buffer;
        // On the first read, the cache is sized to dst's free space and filled by one source read.
        // A result of 0 or -1 leaves an empty cache and is returned as is.
        if (cached == null) {
            if (!this.open) {
                this.finished = true;
                return this.source.read(dst);
            }
            this.buffer = ByteBuffer.allocate(remaining);
            read = this.source.read(this.buffer);
            this.buffer.flip();
            if (read > 0) {
                dst.put(this.buffer);
            }
        } else {
            int cachedRemaining = cached.remaining();
            // Enough cached data: the limit is narrowed so that exactly remaining bytes are
            // copied. For example, position 2, limit 10 and remaining 5 copy bytes 2–6 and leave
            // position at 7.
            if (cachedRemaining >= remaining) {
                int limit = this.buffer.limit();
                ByteBuffer cache = this.buffer;
                cache.limit(cache.position() + remaining);
                dst.put(this.buffer);
                this.buffer.limit(limit);
                if (!this.open && !this.buffer.hasRemaining()) {
                    this.buffer = null;
                    this.finished = true;
                }
                return remaining;
            }
            int available = this.buffer.remaining();
            int startPosition = this.buffer.position();
            int oldLimit = this.buffer.limit();
            // Not enough cached data: the gap is read from the source into the space after the old
            // limit. For example, position 3, limit 5 and remaining 4 raise the limit to 7 and
            // read up to 2 new bytes.
            int missing = remaining - available;
            prepareBuffer(oldLimit + missing);
            this.buffer.position(oldLimit);
            int bytesRead = this.source.read(this.buffer);
            // flip sets the limit to the end of the new data. Resetting the position to
            // startPosition then hands out the old tail and the new bytes together.
            this.buffer.flip();
            this.buffer.position(startPosition);
            dst.put(this.buffer);
            // End of stream is reported only when no cached bytes were left to return.
            if (available == 0 && bytesRead < 0) {
                return -1;
            }
            read = this.buffer.position() - startPosition;
            if (!this.open && !this.buffer.hasRemaining()) {
                this.buffer = null;
                this.finished = true;
            }
        }
        return read;
    }
}
