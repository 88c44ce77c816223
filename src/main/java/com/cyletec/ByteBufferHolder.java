/*
 * Final holder that exposes a single ByteBuffer as a public field.
 */
package com.cyletec;

import java.nio.ByteBuffer;

public final class ByteBufferHolder extends ptf {
    public final ByteBuffer buffer;

    public ByteBufferHolder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
