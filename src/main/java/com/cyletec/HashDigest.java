/*
 * Reduces a space-separated string to a fingerprint of at most four bytes. Each word's murmur hash
 * is shrunk to 4, 2 or 1 bytes depending on how many words there are. The bytes are joined, hashed
 * with the MessageDigest from createDigest, and the first bytes of that hash are returned. The
 * digest is replaced on every call, and its use is guarded by lock.
 */
package com.cyletec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class HashDigest extends KeysetWrapper {
  public MessageDigest digest;

  public HashDigest(final int id) {
    super(id);
  }

  public final byte[] computeDigestBytes(final String input) {
    // An empty input splits into one empty word and takes the one-word path.
    final String[] parts = input.split(" ");
    byte[] inputBytes;
    // One word keeps its full 32-bit hash, up to four words 16 bits each, more words 8 bits each
    if (parts.length == 1) {
      final int hash = TransitionHelper2.murmurHash(parts[0]);
      final ByteBuffer bb = ByteBuffer.allocate(4);
      bb.order(ByteOrder.LITTLE_ENDIAN);
      bb.putInt(hash);
      inputBytes = bb.array();
    } else if (parts.length < 5) {
      inputBytes = new byte[parts.length * 2];
      for (int i = 0; i < parts.length; i++) {
        final int hash = TransitionHelper2.murmurHash(parts[i]);
        // Folds the two 16-bit halves together. For example, a hash of 0x00010002 gives 0x0003,
        // stored low byte first as 0x03, 0x00.
        final char truncated = (char) (hash ^ (hash >> 16));
        final byte[] hashBytes = new byte[]{(byte) truncated, (byte) (truncated >> 8)};
        inputBytes[2 * i] = hashBytes[0];
        inputBytes[(2 * i) + 1] = hashBytes[1];
      }
    } else {
      inputBytes = new byte[parts.length];
      for (int i = 0; i < parts.length; i++) {
        final int hash = TransitionHelper2.murmurHash(parts[i]);
        // XORs the hash's four bytes together. For example, 0x01020304 gives 1 ^ 2 ^ 3 ^ 4 = 4.
        inputBytes[i] = (byte) (((hash & 255) ^ ((hash >> 8) & 255))
                                ^ (((hash >> 16) & 255) ^ ((hash >> 24) & 255)));
      }
    }
    this.digest = createDigest();
    synchronized (lock) {
      // When createDigest yields no digest, the result is an empty array rather than an exception.
      if (this.digest == null) {
        return new byte[0];
      }
      this.digest.reset();
      this.digest.update(inputBytes);
      final byte[] fullHash = this.digest.digest();
      // Keeps at most four bytes. A 32-byte hash gives its first 4 bytes, and a shorter hash is
      // returned whole.
      final int outputLength = fullHash.length <= 4 ? fullHash.length : 4;
      final byte[] finalBytes = new byte[outputLength];
      System.arraycopy(fullHash, 0, finalBytes, 0, outputLength);
      return finalBytes;
    }
  }
}
