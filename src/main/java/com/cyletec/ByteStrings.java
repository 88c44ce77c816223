/*
 * Builds five-byte headers. The first byte is a flag, 0 for uncompressed and 1 for compressed. It
 * is followed by the decompressed size as a four-byte int in ByteBuffer's default big-endian
 * order.
 */
package com.cyletec;

import java.nio.ByteBuffer;

public abstract class ByteStrings {
  public static final Bytes EMPTY = Bytes.copyFrom(new byte[0]);

  public static final Bytes uncompressedPrefix(int decompressedSize) {
    return Bytes.copyFrom(
        ByteBuffer.allocate(5).put((byte) 0).putInt(decompressedSize).array());
  }

  public static final Bytes compressedPrefix(int decompressedSize) {
    return Bytes.copyFrom(
        ByteBuffer.allocate(5).put((byte) 1).putInt(decompressedSize).array());
  }
}
