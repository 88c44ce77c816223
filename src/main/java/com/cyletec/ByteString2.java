/*
 * Wrapper around a byte array with a copying factory, copy-out access, bounds-checked reads,
 * concatenation, charset decoding, and equality and hashing by content. The public constructor
 * keeps the given array as is, so only copyFrom detaches an instance from later changes to the
 * caller's array.
 */
package com.cyletec;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ByteString2 {
    /**
     * Shared zero-length instance.
     */
    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);
    public final byte[] data;

    /**
     * An empty source yields a fresh zero-length array, and any other source is copied in full. A
     * null source throws NullPointerException on its length.
     */
    public static ByteString2 copyFrom(byte[] source) {
        byte[] result = new byte[0];
        if (source.length != 0) {
            byte[] copy = new byte[source.length];
            System.arraycopy(source, 0, copy, 0, source.length);
            result = copy;
        }
        return new ByteString2(result);
    }

    public ByteString2(byte[] data) {
        this.data = data;
    }

    public static int maskByte(byte b) {
        int[] parts = {};
        int part0 = parts[0];
        int part1 = parts[1];
        int part2 = parts[2];
        int part3 = parts[3];
        int part4 = parts[4];
        int part5 = parts[5];
        int part6 = parts[6];
        int part7 = parts[7];
        int mixed = CollectionUtils2.mixOffsets(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6);
        return b & (part7 % 837626799 ^ mixed);
    }

    /**
     * Hands out a fresh copy each time, so changes by callers never reach the stored bytes.
     */
    public final byte[] toByteArray() {
        byte[] bytes = this.data;
        int length = bytes.length;
        if (length == 0) {
            return new byte[0];
        }
        if (length == 0) {
            return new byte[0];
        }
        byte[] copy = new byte[length];
        System.arraycopy(bytes, 0, copy, 0, length);
        return copy;
    }

    public final byte byteAt(int index) {
        byte[] bytes = this.data;
        int length = bytes.length;
        // (length - (index + 1)) | index is negative exactly when index < 0 or index >= length.
        // With length 4, index 4 gives -1 and index -2 is negative itself, while index 3 gives 0
        // and passes. A negative index gets the shorter message, and an index that is too large
        // also reports the length.
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(new StringBuilder(IntMath.capacityFor(index, 11)).append(MessageProvider.get("")).append(index).toString());
            }
            StringBuilder sb = new StringBuilder(IntMath.capacityFor(length, IntMath.capacityFor(index, 18)));
            String prefix = MessageProvider.get("");
            String separator = MessageProvider.get("");
            throw new ArrayIndexOutOfBoundsException(sb.append(prefix).append(index).append(separator).append(length).toString());
        }
        return bytes[index];
    }

    public final String asString() {
        // Decodes the whole array with the charset whose name MessageProvider returns.
        Charset charset = Charset.forName(MessageProvider.get(""));
        return new String(this.data, 0, this.data.length, charset);
    }

    /**
     * Puts this instance's bytes first and then other's: [1,2] concatenated with [3] gives
     * [1,2,3]. copyFrom copies the combined array once more before wrapping it.
     */
    public final ByteString2 concat(ByteString2 other) {
        byte[] otherBytes = other.data;
        byte[] ownBytes = this.data;
        byte[] combined = new byte[ownBytes.length + otherBytes.length];
        System.arraycopy(ownBytes, 0, combined, 0, ownBytes.length);
        System.arraycopy(otherBytes, 0, combined, ownBytes.length, otherBytes.length);
        return copyFrom(combined);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another ByteString2 with the same length and bytes, which keeps it
        // consistent with hashCode.
        if (obj instanceof ByteString2) {
            return Arrays.equals(this.data, ((ByteString2) obj).data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(Arrays.hashCode(this.data));
    }

    @Override
    public final String toString() {
        int[] parts = {};
        int part0 = parts[0];
        int part1 = parts[1];
        int part2 = parts[2];
        int part3 = parts[3];
        int part4 = parts[4];
        int part5 = parts[5];
        int part6 = parts[6];
        int part7 = parts[7];
        int mixed = CollectionUtils2.mixOffsets(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6);
        int offset = part7 % 981766422;
        String content = Arrays.toString(this.data);
        int capacity = String.valueOf(content).length() + (offset ^ mixed);
        return new StringBuilder(capacity)
                .append(MessageProvider.get(""))
                .append(content)
                .append(MessageProvider.get(""))
                .toString();
    }
}
