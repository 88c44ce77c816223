/*
 * Gives one InputStream over two kinds of source, chosen by constructor; every override switches
 * on mode. In buffer mode, reads, skips, mark and reset move the ByteBuffer's own position, so the
 * caller's buffer moves too. In stream mode calls go to the wrapped stream, and any read returning
 * -1 sets markOrRemaining to 0, so available() reports 1073741824 until end of stream is seen and
 * 0 after.
 */
package com.cyletec;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Input stream that reads either from a {@link ByteBuffer} (mode 0) or from another {@link InputStream} (mode 1).
 */
public final class WrappingInputStream extends InputStream {
    public final int mode;
    // Mark position in buffer mode, estimated available bytes in stream mode.
    public int markOrRemaining;
    public final Object source;

    public WrappingInputStream(ByteBuffer byteBuffer) {
        this.mode = 0;
        // -1 means no position saved; reset() throws until mark() replaces it.
        this.markOrRemaining = -1;
        this.source = byteBuffer;
    }

    public WrappingInputStream(InputStream inputStream) {
        this.mode = 1;
        this.source = inputStream;
        this.markOrRemaining = 1073741824;
    }

    @Override // java.io.InputStream
    public final int available() {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((ByteBuffer) obj).remaining();
            default:
                return this.markOrRemaining;
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Buffer mode falls to InputStream.close, which does nothing, so the buffer stays
        // readable.
        switch (this.mode) {
            case 1:
                ((InputStream) this.source).close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override // java.io.InputStream
    public void mark(int i) {
        switch (this.mode) {
            case 0:
                // Saves the buffer position; the read limit is ignored, so reset can go back any
                // number of bytes.
                synchronized (this) {
                    this.markOrRemaining = ((ByteBuffer) this.source).position();
                }
                return;
            default:
                // Stream mode uses the base InputStream mark and markSupported, which do nothing
                // and report false whatever the wrapped stream supports.
                super.mark(i);
                return;
        }
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.markSupported();
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (byteBuffer.hasRemaining()) {
                    // & 255 turns the signed byte into 0..255, so a stored 0xFF comes back as 255
                    // and not as -1, the end-of-stream value.
                    return byteBuffer.get() & 255;
                }
                return -1;
            default:
                int read = ((InputStream) this.source).read();
                if (read == -1) {
                    this.markOrRemaining = 0;
                }
                return read;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] bArr) throws IOException {
        switch (this.mode) {
            case 1:
                int read = ((InputStream) this.source).read(bArr);
                if (read == -1) {
                    this.markOrRemaining = 0;
                }
                return read;
            default:
                // Buffer mode goes through InputStream.read(byte[]), which calls read(b, 0,
                // b.length) below.
                return super.read(bArr);
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (!byteBuffer.hasRemaining()) {
                    return -1;
                }
                // Copies at most what remains: asking for 8 with 3 left copies 3 and returns 3;
                // asking for 0 with data left returns 0.
                int min = Math.min(i2, byteBuffer.remaining());
                byteBuffer.get(bArr, i, min);
                return min;
            default:
                int read = ((InputStream) this.source).read(bArr, i, i2);
                if (read == -1) {
                    this.markOrRemaining = 0;
                }
                return read;
        }
    }

    @Override // java.io.InputStream
    public void reset() throws IOException {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    int i = this.markOrRemaining;
                    if (i == -1) {
                        throw new IOException("Cannot reset to unset mark position");
                    }
                    ((Buffer) (ByteBuffer) this.source).position(i);
                }
                return;
            default:
                // Stream mode uses InputStream.reset, which throws IOException.
                super.reset();
                return;
        }
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // An empty buffer gives -1 here, not 0; otherwise the position moves by min(j,
                // remaining), e.g. skip(10) with 4 left moves 4 and returns 4, and the int cast
                // holds because the sum never passes the limit.
                if (!byteBuffer.hasRemaining()) {
                    return -1L;
                }
                long min = Math.min(j, byteBuffer.remaining());
                ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
                return min;
            default:
                // Stream-mode skip leaves markOrRemaining alone, so available() stays the same.
                return ((InputStream) obj).skip(j);
        }
    }
}
