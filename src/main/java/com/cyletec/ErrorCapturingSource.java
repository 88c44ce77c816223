package com.cyletec;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Stand-in written from its callers: a forwarding source that keeps the last exception thrown by a
 * read, so the decoder can report it after BitmapFactory swallowed it.
 */
public final class ErrorCapturingSource extends ForwardingSource {

    public Exception exception;

    public ErrorCapturingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.exception = e;
            throw e;
        }
    }
}
