/*
 * Computes HChaCha20: a 16-word state of four constant words, eight key words and four nonce words
 * goes through 20 ChaCha rounds, and words 0-3 and 12-15 of the result become the 8-word output.
 * hChaCha20 converts little-endian bytes to words before hChaCha20Words runs and converts the
 * words back to bytes afterwards.
 */
package com.cyletec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaCha20Core {
    public static final int[] SIGMA = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121,
            116, 101, 32, 107});

    /**
     * Expects a 32-byte key and at least 16 nonce bytes; the 8 result words give 32 output bytes.
     */
    public static byte[] hChaCha20(byte[] input, byte[] nonce) {
        int[] result = hChaCha20Words(toIntArray(input), toIntArray(nonce));
        ByteBuffer byteBuffer = ByteBuffer.allocate(result.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.asIntBuffer().put(result);
        return byteBuffer.array();
    }

    public static int[] hChaCha20Words(int[] key, int[] nonce) {
        int[] buf = new int[16];
        System.arraycopy(SIGMA, 0, buf, 0, SIGMA.length);
        System.arraycopy(key, 0, buf, SIGMA.length, 8);
        buf[12] = nonce[0];
        buf[13] = nonce[1];
        buf[14] = nonce[2];
        buf[15] = nonce[3];
        chachaRounds(buf);
        // No input words are added back after the rounds; words 12-15 are moved into 4-7 so the
        // first 8 words are the output.
        buf[4] = buf[12];
        buf[5] = buf[13];
        buf[6] = buf[14];
        buf[7] = buf[15];
        return Arrays.copyOf(buf, 8);
    }

    public static void quarterRound(int[] buf, int a, int b, int c, int d) {
        int r0;

        buf[a] += buf[b];
        r0 = buf[d] ^ buf[a];
        // Int additions wrap modulo 2^32, and each shift pair rotates left, by 16, 12, 8 and 7 in
        // turn.
        buf[d] = (r0 << 16) | (r0 >>> (32 - 16));
        buf[c] += buf[d];
        r0 = buf[b] ^ buf[c];
        buf[b] = (r0 << 12) | (r0 >>> (32 - 12));
        buf[a] += buf[b];
        r0 = buf[d] ^ buf[a];
        buf[d] = (r0 << 8) | (r0 >>> (32 - 8));
        buf[c] += buf[d];
        r0 = buf[b] ^ buf[c];
        buf[b] = (r0 << 7) | (r0 >>> (32 - 7));
    }

    public static void chachaRounds(int[] buf) {
        // Each pass is a column round (first four calls) and then a diagonal round (last four), so
        // 10 passes make 20 rounds.
        for (int round = 0; round < 10; round++) {
            quarterRound(buf, 0, 4, 8, 12);
            quarterRound(buf, 1, 5, 9, 13);
            quarterRound(buf, 2, 6, 10, 14);
            quarterRound(buf, 3, 7, 11, 15);
            quarterRound(buf, 0, 5, 10, 15);
            quarterRound(buf, 1, 6, 11, 12);
            quarterRound(buf, 2, 7, 8, 13);
            quarterRound(buf, 3, 4, 9, 14);
        }
    }

    public static int[] toIntArray(byte[] input) {
        // Bytes are read little-endian, so {1, 0, 0, 0} becomes 1; a length not divisible by four
        // is reported to ErrorLog and gives null.
        if (input.length % 4 != 0) {
            ErrorLog.report("invalid input length");
            return null;
        }

        final IntBuffer ib = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        final int[] ret = new int[ib.remaining()];
        ib.get(ret);
        return ret;
    }
}
