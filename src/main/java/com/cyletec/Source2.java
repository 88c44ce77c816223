/*
 * Closeable source that reads into an okio Buffer and exposes its Timeout.
 */
package com.cyletec;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface Source2 extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
