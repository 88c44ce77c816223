/*
 * Implements the ChaCha block permutation on a 16-word int state and uses it to derive an 8-word
 * result from an 8-word key and a 4-word nonce in hChaCha20. toIntArray turns byte arrays into
 * little-endian words, as it does for the constant SIGMA.
 */
package com.cyletec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class ChaCha20Core2 {
    /**
     * The 16 bytes become four words, which hChaCha20 copies into state slots 0 to 3.
     */
    public static final int[] SIGMA = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121,
            116, 101, 32, 107});

    /**
     * Ten passes, each of four column rounds then four diagonal rounds, give 20 rounds, and the
     * array is changed in place.
     */
    public static void chachaRounds(int[] state) {
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    /**
     * Java masks int shift counts to five bits, so >>> (-16) shifts by 16, -12 by 20 and -8 by 24.
     * Each OR pair is therefore a left rotate, by 16, 12, 8 and then 7.
     */
    public static void quarterRound(int[] state, int a, int b, int c, int d) {
        int sum1 = state[a] += state[b];
        int xor1 = state[d] ^ sum1;
        state[d] = (xor1 >>> (-16)) | (xor1 << 16);
        int sum2 = state[c] += state[d];
        int xor2 = state[b] ^ sum2;
        state[b] = (xor2 >>> (-12)) | (xor2 << 12);
        int sum3 = state[a] += state[b];
        int xor3 = state[d] ^ sum3;
        state[d] = (xor3 >>> (-8)) | (xor3 << 8);
        int sum4 = state[c] += state[d];
        int xor4 = state[b] ^ sum4;
        state[b] = (xor4 << 7) | (xor4 >>> (-7));
    }

    /**
     * Length must be a multiple of four: 16 bytes give 4 words, while 15 bytes log an error and
     * return null.
     */
    public static int[] toIntArray(byte[] bytes) {
        if ((bytes.length & 3) == 0) {
            IntBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
            int[] words = new int[buffer.remaining()];
            buffer.get(words);
            return words;
        }
        Logger5.error("invalid input length");
        return null;
    }

    /**
     * key needs at least 8 words and nonce 4. No input is added back after the rounds, and the
     * output is words 0 to 3 followed by words 12 to 15.
     */
    public static int[] hChaCha20(int[] key, int[] nonce) {
        int[] state = new int[16];
        int[] constants = SIGMA;
        System.arraycopy(constants, 0, state, 0, constants.length);
        System.arraycopy(key, 0, state, constants.length, 8);
        state[12] = nonce[0];
        state[13] = nonce[1];
        state[14] = nonce[2];
        state[15] = nonce[3];
        chachaRounds(state);
        state[4] = state[12];
        state[5] = state[13];
        state[6] = state[14];
        state[7] = state[15];
        return Arrays.copyOf(state, 8);
    }
}
