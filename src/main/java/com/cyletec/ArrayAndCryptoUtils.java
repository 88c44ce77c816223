/*
 * Gathers static helpers: copying array edits that insert or remove one or two slots, a 5-bit
 * field read, a text check, thread-local save and restore driven by a coroutine context, and the
 * Poly1305 one-time authenticator computed on five 26-bit limbs. The array helpers never write to
 * their input; each returns a new array. Whatever swapThreadElement returns is the saved state to
 * pass later to restoreThreadElements with the same context. The two are linked by the shared
 * noThreadElements marker.
 */
package com.cyletec;
import kotlin.coroutines.CoroutineContext;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

public abstract class ArrayAndCryptoUtils
{
    /**
     * Compared by identity: swapThreadElement returns it when there is nothing to swap, and
     * restoreThreadElements then restores nothing.
     */
    public static final CancelledMarker noThreadElements = new CancelledMarker("NO_THREAD_ELEMENTS", 5);
    /**
     * Keys passed to context.lookup: stateKey by readThreadElement, countKey by
     * restoreThreadElements, flagKey by swapThreadElement.
     */
    public static final BiIntFunction stateKey = new BiIntFunction(9);
    public static final BiIntFunction countKey = new BiIntFunction(10);
    public static final BiIntFunction flagKey = new BiIntFunction(11);

    /**
     * Index may range from 0 to array.length. Example: [a,b,c] with index 1 gives [a,x,y,b,c],
     * where x and y are the two elements.
     */
    public static final Object[] insertPair(final Object[] array, final int index, final Object element,
                                            final Object secondElement) {
        final Object[] result = new Object[array.length + 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index + 2, index, array.length);
        result[index] = element;
        result[index + 1] = secondElement;
        return result;
    }

    /**
     * True as soon as one char is 128 or above or is a letter. Example: "12-34" gives false, "12a"
     * gives true, and an empty string gives false.
     */
    public static final boolean containsNonAsciiOrLetter(final String text) {
        for (int i = 0; i < text.length(); ++i) {
            final char it = text.charAt(i);
            final boolean b = kotlin.jvm.internal.Intrinsics.compare(it, 128) >= 0 || Character.isLetter(it);
            if (b) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the two slots at index and index+1. Example: [a,b,c,d] with index 1 gives [a,d]. Needs
     * index <= array.length - 2.
     */
    public static final Object[] removePair(final int index, final Object[] array) {
        final Object[] result = new Object[array.length - 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * Drops the single slot at n. Example: [a,b,c] with n 0 gives [b,c].
     */
    public static final Object[] removeAt(final int n, final Object[] array) {
        final Object[] result = new Object[array.length - 1];
        ArraysKt.copyInto(array, result, 0, 0, n);
        ArraysKt.copyInto(array, result, n, n + 1, array.length);
        return result;
    }

    /**
     * Returns the 5 bits starting at bitOffset. Example: value 0b1101100000 with offset 5 gives
     * 0b11011 = 27.
     */
    public static final int extractBits(final int value, final int bitOffset) {
        return (value >> bitOffset) & 0x1F;
    }

    /**
     * A non-array state is the single saved value, written back into the element found with
     * countKey. An array state restores every element's saved value.
     */
    public static final void restoreThreadElements(final CoroutineContext context, final Object oldThreadLocals) {
        if (oldThreadLocals != ArrayAndCryptoUtils.noThreadElements) {
            if (!(oldThreadLocals instanceof ThreadElementArray)) {
                final Object value = context.lookup(ArrayAndCryptoUtils.countKey, null);
                final ThreadLocalElement o = (ThreadLocalElement) value;
                o.threadLocal.set(oldThreadLocals);
            } else {
                final ThreadElementArray state = (ThreadElementArray) oldThreadLocals;
                // Restores the elements in reverse order
                int i = state.elements.length - 1;
                if (i >= 0) {
                    // Counts i from the last index down to 0, stopping once the element at index 0
                    // has been restored.
                    do {
                        final int n = i - 1;
                        final ThreadLocalElement element = state.elements[i];
                        element.threadLocal.set(state.values[i]);
                        if (n < 0) {
                            break;
                        }
                        i = n;
                    } while (true);
                }
            }
        }
    }

    /**
     * Returns context.lookup's result for stateKey, starting from 0, unchanged. swapThreadElement
     * treats a 0 result as nothing to swap and any other Integer as a count.
     */
    public static final Object readThreadElement(final CoroutineContext context) {
        final Object value = context.lookup(stateKey, 0);
        return value;
    }

    /**
     * Uses n when it is given, otherwise reads the state from the context.
     */
    public static final Object swapThreadElement(final CoroutineContext context, final Object n) {
        final Object o = (n != null) ? n : readThreadElement(context);
        if (o == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (o instanceof Integer) {
            // For a count, the saved state comes from a ThreadElementArray sized by that count.
            return context.lookup(flagKey, new ThreadElementArray(((Number) o).intValue(), context));
        }
        // For a single element, saves the thread-local's current value, installs the element's
        // value, and returns the saved value for later restoring.
        final ThreadLocalElement threadLocalElement = (ThreadLocalElement) o;
        final ThreadLocal threadLocal = threadLocalElement.threadLocal;
        final Object value = threadLocal.get();
        threadLocal.set(threadLocalElement.value);
        return value;
    }

    /**
     * key must hold at least 32 bytes: the first 16 are clamped into r and the last 16 are added
     * at the end. The result is a 16-byte tag. An empty message leaves h at 0, so the tag equals
     * key bytes 16 to 31.
     */
    public static byte[] poly1305Mac(final byte[] key, final byte[] msg) {
        final long r0 = readUnsignedIntLe(0, key) & 0x3FFFFFFL;
        final long r1 = readUnsignedIntLe(3, key) >> 2 & 0x3FFFF03L;
        final long r2 = readUnsignedIntLe(6, key) >> 4 & 0x3FFC0FFL;
        final long r3 = readUnsignedIntLe(9, key) >> 6 & 0x3F03FFFL;
        final long r4 = readUnsignedIntLe(12, key) >> 8 & 0xFFFFFL;
        final byte[] block = new byte[17];
        long h2 = 0L;
        long h1 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int index = 0;
        // Processes the message in 16-byte blocks, each followed by a 1 byte
        while (true) {
            final int length = msg.length;
            if (index >= length) {
                break;
            }
            // A 20-byte message yields one full block with block[16] = 1, then a 4-byte block with
            // block[4] = 1 and bytes 5 to 16 zeroed.
            int clamped = Math.min(16, length - index);
            System.arraycopy(msg, index, block, 0, clamped);
            block[clamped] = 1;
            if (clamped != 16) {
                clamped++;
                Arrays.fill(block, clamped, 17, (byte) 0);
            }
            // Because 2^130 is congruent to 5 modulo the prime, products that carry past limb 4
            // are folded back in multiplied by 5.
            final long s4 = r4 * 5L;
            final long s3 = r3 * 5L;
            final long s2 = r2 * 5L;
            final long m0 = h0 + (readUnsignedIntLe(0, block) & 0x3FFFFFFL);
            final long m1 = h1 + (readUnsignedIntLe(3, block) >> 2 & 0x3FFFFFFL);
            final long m2 = h2 + (readUnsignedIntLe(6, block) >> 4 & 0x3FFFFFFL);
            final long m3 = h3 + (readUnsignedIntLe(9, block) >> 6 & 0x3FFFFFFL);
            // block[16] << 24 sets bit 104 + 24 = 128, which is set only for full blocks.
            final long m4 = h4 + (readUnsignedIntLe(12, block) >> 8 & 0x3FFFFFFL | block[16] << 24);
            final long t0 = r1 * 5L * m4 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)));
            final long t1 = s2 * m4 + (m3 * s3 + (m2 * s4 + (m0 * r1 + m1 * r0))) + (t0 >> 26);
            final long t2 = s3 * m4 + (m3 * s4 + (m0 * r2 + m1 * r1 + m2 * r0)) + (t1 >> 26);
            final long t3 = m4 * s4 + (m0 * r3 + m1 * r2 + m2 * r1 + m3 * r0) + (t2 >> 26);
            final long t4 = m0 * r4 + m1 * r3 + m2 * r2 + m3 * r1 + m4 * r0 + (t3 >> 26);
            final long c0 = (t4 >> 26) * 5L + (t0 & 0x3FFFFFFL);
            h1 = (t1 & 0x3FFFFFFL) + (c0 >> 26);
            index += 16;
            h2 = t2 & 0x3FFFFFFL;
            h3 = t3 & 0x3FFFFFFL;
            h4 = t4 & 0x3FFFFFFL;
            h0 = c0 & 0x3FFFFFFL;
        }
        // Final carry, then h - (2^130 - 5); the sign of the top limb selects h or h - p
        final long carry2 = h2 + (h1 >> 26);
        final long hf2 = carry2 & 0x3FFFFFFL;
        final long carry3 = h3 + (carry2 >> 26);
        final long hf3 = carry3 & 0x3FFFFFFL;
        final long carry4 = h4 + (carry3 >> 26);
        final long hf4 = carry4 & 0x3FFFFFFL;
        final long carry0 = (carry4 >> 26) * 5L + h0;
        final long hf0 = carry0 & 0x3FFFFFFL;
        final long g0 = hf0 + 5L;
        final long hf1 = (h1 & 0x3FFFFFFL) + (carry0 >> 26);
        final long g1 = hf1 + (g0 >> 26);
        final long g2 = hf2 + (g1 >> 26);
        final long g3 = hf3 + (g2 >> 26);
        // -67108864 is -2^26 in the top limb, that is, subtracting 2^130. A negative g4 makes mask
        // all ones, which keeps h.
        final long g4 = hf4 + (g3 >> 26) + -67108864L;
        final long mask = g4 >> 63;
        final long inverseMask = ~mask;
        final long sel1 = hf1 & mask | g1 & 0x3FFFFFFL & inverseMask;
        final long sel2 = hf2 & mask | g2 & 0x3FFFFFFL & inverseMask;
        final long sel3 = hf3 & mask | g3 & 0x3FFFFFFL & inverseMask;
        // Adds the second half of the key to the accumulator
        final long tag0 = readUnsignedIntLe(16, key) + ((g0 & 0x3FFFFFFL & inverseMask | hf0 & mask | sel1 << 26) & 0xFFFFFFFFL);
        final long tag1 = readUnsignedIntLe(20, key) + ((sel1 >> 6 | sel2 << 20) & 0xFFFFFFFFL);
        final long tag2 = readUnsignedIntLe(24, key) + ((sel3 << 14 | sel2 >> 12) & 0xFFFFFFFFL);
        final long tag3 = readUnsignedIntLe(28, key) + ((sel3 >> 18 | (hf4 & mask | g4 & inverseMask) << 8) & 0xFFFFFFFFL);
        // Writes four little-endian words, carrying each word's overflow into the next. Any carry
        // out of the last word is dropped, so the tag is taken modulo 2^128.
        final byte[] out = new byte[16];
        writeUnsignedIntLe(tag0 & 0xFFFFFFFFL, out, 0);
        final long tag1Carried = tag1 + (tag0 >> 32);
        writeUnsignedIntLe(tag1Carried & 0xFFFFFFFFL, out, 4);
        final long tag2Carried = tag2 + (tag1Carried >> 32);
        writeUnsignedIntLe(tag2Carried & 0xFFFFFFFFL, out, 8);
        writeUnsignedIntLe(tag3 + (tag2Carried >> 32) & 0xFFFFFFFFL, out, 12);
        return out;
    }

    /**
     * Masking the combined int with 0xFFFFFFFFL undoes sign extension. Example: bytes 01 02 03 04
     * give 0x04030201. Needs offset + 3 < src.length.
     */
    public static long readUnsignedIntLe(final int offset, final byte[] src) {
        final int n = (offset + 1);
        final int n2 = (offset + 2);
        final int n3 = (offset + 3);
        return (((src[n3] & 0xFF) << 24) | (src[n2] & 0xFF) << 16 | (src[n] & 0xFF) << 8 | (src[offset] & 0xFF)) & 0xFFFFFFFFL;
    }

    /**
     * Writes only the low four bytes of v, least significant first; higher bits are ignored.
     */
    public static void writeUnsignedIntLe(long v, final byte[] dst, final int offset) {
        int j = 0;
        while (j < 4) {
            final int i = offset + j;
            final long n = 0xFFL & v;
            dst[i] = (byte) n;
            v >>= 8;
            ++j;
        }
    }
}
