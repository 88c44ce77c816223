/*
 * Reads bytes out of a ByteBuffer into caller-supplied buffers, stream style, and reports how far
 * it has read; close does nothing.
 */
package com.cyletec;

import java.io.Closeable;
import java.nio.ByteBuffer;

public final class ByteBufferReader implements Closeable {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer byteBuffer) {
        // The duplicate has its own position and limit, so reading here never moves the caller's
        // buffer, though both share the same bytes.
        this.buffer = byteBuffer.duplicate();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    public final long position() {
        return this.buffer.position();
    }

    public final int read(ByteBuffer byteBuffer) {
        ByteBuffer byteBuffer2 = this.buffer;
        // End of input is -1 only when the source is empty and the target still has room; a full
        // target gets 0 instead.
        if (byteBuffer2.remaining() == 0 && byteBuffer.remaining() > 0) {
            return -1;
        }
        // Copies as many bytes as both sides allow: 10 bytes left and room for 4 copies 4 and
        // returns 4.
        int min = Math.min(byteBuffer.remaining(), byteBuffer2.remaining());
        byte[] bArr = new byte[min];
        byteBuffer2.get(bArr);
        byteBuffer.put(bArr);
        return min;
    }
}
