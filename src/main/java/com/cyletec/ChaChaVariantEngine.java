/*
 * Builds the 16-word initial state of a ChaCha20 block, either with a 96-bit nonce or, for
 * XChaCha20, with a 192-bit nonce and a subkey from HChaCha20. The variant field selects the mode
 * in both methods: 0 means ChaCha20 and any other value means XChaCha20. This keeps
 * nonceSizeInBytes in step with the word counts checked in createInitialState (12 bytes is 3
 * words, 24 bytes is 6).
 */
package com.cyletec;

public final class ChaChaVariantEngine extends ChaChaBase {
    public final int variant;

    public ChaChaVariantEngine(byte[] key, int initialCounter, int variant) {
        super(key, initialCounter, 1);
        this.variant = variant;
    }

    @Override
    public final int nonceSizeInBytes() {
        switch (this.variant) {
            case 0:
                return 12;
            default:
                return 24;
        }
    }

    @Override
    public final int[] createInitialState(int[] nonce, int counter) {
        int variant = this.variant;
        int[] array = null;
        int[] keyWords = this.key;
        switch (variant) {
            case 0:
                if (nonce.length == 3) {
                    array = new int[16];
                    int[] constants = ChaCha20Core2.SIGMA;
                    int length = constants.length;
                    System.arraycopy(constants, 0, array, 0, length);
                    // Key words follow the constants, and the counter at index 12 fits only when
                    // the constants fill words 0 to 3.
                    System.arraycopy(keyWords, 0, array, length, 8);
                    array[12] = counter;
                    System.arraycopy(nonce, 0, array, 13, 3);
                    break;
                } else {
                    // A wrong length reports its size in bits; for example, a 2-word nonce is
                    // reported as 64.
                    ArgumentChecker.fail("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{nonce.length * 32});
                    return null;
                }
            default:
                if (nonce.length == 6) {
                    array = new int[16];
                    int[] subKey = ChaCha20Core2.hChaCha20(keyWords, nonce);
                    int[] constants = ChaCha20Core2.SIGMA;
                    int length2 = constants.length;
                    System.arraycopy(constants, 0, array, 0, length2);
                    System.arraycopy(subKey, 0, array, length2, 8);
                    array[12] = counter;
                    // Word 13 is zero and only nonce words 4 and 5 enter the block; the other
                    // nonce words are passed only to hChaCha20.
                    array[13] = 0;
                    array[14] = nonce[4];
                    array[15] = nonce[5];
                    break;
                } else {
                    ArgumentChecker.fail("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{nonce.length * 32});
                    return null;
                }
        }
        return array;
    }
}
