package com.cyletec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class BitLimitedHash extends KeysetWrapper {
    public MessageDigest messageDigest;
    // Maximum output length in bytes
    public final int byteLength;
    // Maximum output length in bits
    public final int bitLength;

    /**
     * Rounds up to whole bytes: 12 bits gives byteLength 2, 16 gives 2 and 17 gives 3.
     */
    public BitLimitedHash(int bitLength) {
        super(9);
        // bitLength / 8, rounded up
        this.byteLength = (bitLength >> 3) + (((bitLength & 7) > 0) ? 1 : 0);
        this.bitLength = bitLength;
    }

    // Compute hash, truncated to bitLength bits
    public final byte[] computeHash(String value) {
        // The digest is kept in a shared field, so reset, update and digest must run under the
        // lock as one unit.
        synchronized (lock) {
            MessageDigest digest = getDigest();
            messageDigest = digest;
            if (digest != null) {
                digest.reset();
                messageDigest.update(value.getBytes(StandardCharsets.UTF_8));
                byte[] data = messageDigest.digest();
                int n = Math.min(data.length, byteLength);
                byte[] mask = new byte[n];
                System.arraycopy(data, 0, mask, 0, n);
                // Truncate bits if necessary
                int onlyNBitsSet = bitLength & 7;
                // For 12 bits, the two kept bytes are packed into a long and shifted right by 4,
                // which leaves the top 4 output bits zero.
                if (onlyNBitsSet > 0) {
                    // Read all bytes into a long
                    long state = 0;
                    long bytemask = 0xFF;
                    for (int i = 0; i < n; ++i) {
                        if (i > 0) {
                            state <<= 8;
                        }
                        state += (long) (mask[i] & 0xFF);
                    }
                    // Right shift by remaining bits to produce zeros on the left side
                    state >>>= (8 - onlyNBitsSet);
                    // Write back into output byte array
                    for (int i = byteLength - 1; i >= 0; --i) {
                        mask[i] = (byte) (state & bytemask);
                        state >>>= 8;
                    }
                }
                return mask;
            }
        }
        // Reached only when getDigest() returned null.
        return new byte[0];
    }
}
