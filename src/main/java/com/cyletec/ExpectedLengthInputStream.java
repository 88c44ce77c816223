/*
 * Wraps a stream whose total length is known up front. Every read adds to a running byte count,
 * and the stream throws an IOException if it ends before that count reaches the expected length.
 */
package com.cyletec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int readBytes = super.read(buffer, offset, length);
        onBytesRead(readBytes);
        return readBytes;
    }

    @Override
    public final synchronized int available() throws IOException {
        long bytesAvailable = expectedLength - bytesRead;
        // Reports the larger of the bytes still expected and what the wrapped stream reports; e.g.
        // expected 100, read 40 and underlying 10 gives 60.
        return (int) Math.max(bytesAvailable, in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int value = super.read();
        // A byte read counts as 1, while end of stream is passed on as -1 so that the end-of-data
        // check runs.
        onBytesRead(value >= 0 ? 1 : -1);
        return value;
    }

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    public final void onBytesRead(int count) throws IOException {
        long expected = expectedLength;
        int previousBytesRead = bytesRead;
        if (count >= 0) {
            bytesRead = previousBytesRead + count;
        } else if ((expected - previousBytesRead) > 0) {
            throw new IOException(Utils.buildLong("Failed to read all expected data, expected: ", expected, ", but read: ").append(bytesRead).toString());
        }
    }
}
