/*
 * An input stream with no bytes, where every read reports end of stream.
 */
package com.cyletec;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override
    public final int read() {
        return -1;
    }
}
