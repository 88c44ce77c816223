package com.cyletec;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Class for reading lines of text from an input stream.
 */
public final class LineReader implements Closeable {
    public final FileInputStream input;
    public final Charset charset;

    /*
     * The buffer is null when the reader is closed
     */
    public byte[] buffer;

    // Buffered data is stored in the range [pos, end)
    public int pos;
    public int end;

    public LineReader(FileInputStream input, Charset charset) {
        if (charset == null) {
            throw null;
        }
        else if (!charset.equals(yfa.a)) {
            Logger2.fail("Unsupported encoding");
            throw null;
        }
        this.input = input;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Reads the next line of text.
     *
     * @return a String containing the contents of the line, not including
     *         any line-termination characters
     * @throws EOFException if the end of the stream has been reached
     */
    public final String readLine() throws IOException {
        // Read more data if we are at the end of the buffered data.
        synchronized (input) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                int read = input.read(buffer, 0, buffer.length);
                if (read != -1) {
                    pos = 0;
                    end = read;
                } else {
                    throw new EOFException();
                }
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String result = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return result;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            PooledByteArrayOutputStream out = new PooledByteArrayOutputStream(this, end - pos + 80);

            while (true) {
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case the read below throws EOFException or IOException.
                end = -1;
                int read = input.read(buffer, 0, buffer.length);
                if (read != -1) {
                    pos = 0;
                    end = read;
                } else {
                    throw new EOFException();
                }
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (input) {
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }
}
