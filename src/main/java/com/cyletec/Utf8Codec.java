/*
 * Converts between Java strings and UTF-8 bytes, in one of two variants chosen by the constructor
 * argument. Variant 0 indexes the byte array directly in both directions and checks every
 * multi-byte sequence by hand. Any other variant decodes with the UTF-8 charset and encodes by
 * writing through UnsafeMemory.putByte. Both decoders throw InvalidProtocolBufferException for
 * malformed input. Both encoders throw UnpairedSurrogateException for a lone surrogate and
 * ArrayIndexOutOfBoundsException when the output range is too small.
 */
package com.cyletec;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8Codec extends ComparableUtils {
    public final int variant;

    public Utf8Codec(int i) {
        super();
        this.variant = i;
    }

    /**
     * Decodes size bytes starting at index from into a new String.
     */
    @Override
    public final String decode(int from, byte[] byteString, int size) throws InvalidProtocolBufferException {
        switch (this.variant) {
            case 0: {
                // OR-ing the three values gives a negative result if any one of them is negative,
                // so a single test rejects a negative start, a negative size, or a range that runs
                // past the end. Example: length 10, from 8 and size 4 give 10-8-4 = -2, which is
                // rejected.
                if ((from | size | byteString.length - from - size) < 0) {
                    throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                            Integer.valueOf(byteString.length), Integer.valueOf(from), Integer.valueOf(size)));
                }
                int limit = from + size;
                // Sized for the worst case of one char per byte. Multi-byte sequences produce
                // fewer chars than bytes, so out never exceeds size.
                char[] chars = new char[size];
                int out = 0;
                // Copy the leading ASCII run directly.
                while (from < limit) {
                    // Bytes are signed, so any non-negative byte is ASCII and maps straight to a
                    // char.
                    byte b = byteString[from];
                    if (b < 0) {
                        break;
                    }
                    from++;
                    chars[out] = (char) b;
                    out++;
                }
                // Sorts each lead byte by its signed value: 0 and above is ASCII, below -32 is two
                // bytes, below -16 is three bytes, and the rest is four bytes.
                while (from < limit) {
                    int next = from + 1;
                    byte b = byteString[from];
                    if (b >= 0) {
                        int pos = out + 1;
                        chars[out] = (char) b;
                        // After one ASCII byte in the mixed section, the ASCII run that follows is
                        // copied in this inner loop before the lead-byte dispatch resumes.
                        while (next < limit) {
                            byte b1 = byteString[next];
                            if (b1 < 0) {
                                break;
                            }
                            next++;
                            chars[pos] = (char) b1;
                            pos++;
                        }
                        out = pos;
                        from = next;
                        continue;
                    }
                    // Bytes 0x80 to 0xDF land here. One continuation byte must remain before
                    // limit.
                    if (b < -32) {
                        // Two-byte sequence.
                        if (next >= limit) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        from += 2;
                        byte b1 = byteString[next];
                        int pos = out + 1;
                        // Below -62 are the continuation bytes 0x80 to 0xBF and the overlong leads
                        // 0xC0 and 0xC1, so none of them can start a sequence.
                        if (b < -62 || TicketUtils2.isNotTrailingByte(b1)) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        // Example: C3 A9 gives (0x29) | (3 << 6) = 0xE9, which is é.
                        chars[out] = (char) (b1 & 0x3f | (b & 0x1f) << 6);
                        out = pos;
                        continue;
                    }
                    // Leads 0xE0 to 0xEF need two continuation bytes, so next and next+1 must both
                    // be below limit.
                    if (b < -16) {
                        // Three-byte sequence.
                        if (next >= limit - 1) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        int third = from + 2;
                        byte b1 = byteString[next];
                        from += 3;
                        byte b2 = byteString[third];
                        int pos = out + 1;
                        // 0xE0 (-32) followed by a byte below 0xA0 is overlong, and 0xED (-19)
                        // followed by 0xA0 or above would encode a surrogate; both are rejected.
                        if (TicketUtils2.isNotTrailingByte(b1) || b == -32 && b1 < -96 || b == -19 && b1 >= -96
                                || TicketUtils2.isNotTrailingByte(b2)) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC, which is €.
                        chars[out] = (char) ((b1 & 0x3f) << 6 | (b & 0xf) << 12 | b2 & 0x3f);
                        out = pos;
                        continue;
                    }
                    // Four-byte sequence, stored as a surrogate pair.
                    if (next >= limit - 2) {
                        throw InvalidProtocolBufferException.invalidUtf8();
                    }
                    // Leads 0xF0 and above need three continuation bytes, all before limit.
                    byte b1 = byteString[next];
                    int fourth = from + 3;
                    byte b2 = byteString[from + 2];
                    from += 4;
                    byte b3 = byteString[fourth];
                    int pos = out + 1;
                    // Once b1 is known to be a continuation byte, the shifted sum is nonzero for
                    // 0xF0 followed by 0x80 to 0x8F, for 0xF4 followed by 0x90 or above, and for
                    // any lead above 0xF4. Example: F4 90 gives 0x40000000 + 0 and a shift of 1,
                    // so it is rejected.
                    if (TicketUtils2.isNotTrailingByte(b1) || b1 + 112 + (b << 28) >> 30 != 0
                            || TicketUtils2.isNotTrailingByte(b2) || TicketUtils2.isNotTrailingByte(b3)) {
                        throw InvalidProtocolBufferException.invalidUtf8();
                    }
                    // Builds the 21-bit code point from 3 bits of the lead byte and 6 bits from
                    // each continuation byte.
                    int codep = (b1 & 0x3f) << 12 | (b & 7) << 18 | (b2 & 0x3f) << 6 | b3 & 0x3f;
                    // 55232 is 0xD800 - 0x40, so adding the top bits gives the high surrogate, and
                    // 56320 (0xDC00) plus the low 10 bits gives the low surrogate. Example:
                    // U+1F600 gives D83D DE00.
                    chars[out] = (char) ((codep >>> 10) + 55232);
                    chars[pos] = (char) ((codep & 0x3ff) + 56320);
                    out += 2;
                }
                return new String(chars, 0, out);
            }
            default: {
                // Decode with the charset and reject input that did not round-trip.
                Charset charset = ProtoUtil.utf8Charset;
                String resultStr = new String(byteString, from, size, charset);
                // 65533 is U+FFFD, the replacement character. It is accepted only if re-encoding
                // reproduces the input bytes exactly, which shows it was in the input and was not
                // put there for bad bytes.
                if (resultStr.indexOf(65533) < 0 || Arrays.equals(resultStr.getBytes(charset), Arrays.copyOfRange(byteString, from, size + from))) {
                    return resultStr;
                }
                throw InvalidProtocolBufferException.invalidUtf8();
            }
        }
    }

    /**
     * Writes str as UTF-8 into bytes starting at offset, using at most capacity bytes.
     */
    @Override
    public final int encode(String str, byte[] bytes, int offset, int capacity) {
        switch (this.variant) {
            case 0: {
                int length = str.length();
                // The exclusive end of the writable range. Example: offset 4 and capacity 10 allow
                // writes to indices 4 through 13.
                int limit = capacity + offset;
                int index;
                // Copy the leading ASCII run directly.
                for (index = 0; index < length; index++) {
                    int pos = index + offset;
                    // The run stops at the first non-ASCII char or when room runs out, and the
                    // general loop takes over from there.
                    if (pos >= limit) {
                        break;
                    }
                    char c = str.charAt(index);
                    if (c >= '\u0080') {
                        break;
                    }
                    bytes[pos] = (byte) c;
                }
                int pos;
                // When every char was ASCII and fit, the end position is offset plus length.
                if (index == length) {
                    pos = offset + length;
                } else {
                    pos = offset + index;
                    for (; index < length; index++) {
                        char c = str.charAt(index);
                        // Each branch checks room before writing: one byte needs pos < limit, two
                        // need pos <= limit-2, three need pos <= limit-3, and a surrogate pair
                        // needs four.
                        if (c < '\u0080' && pos < limit) {
                            bytes[pos] = (byte) c;
                            pos++;
                        } else if (c < '\u0800' && pos <= limit - 2) {
                            int second = pos + 1;
                            // Casting to byte keeps the low 8 bits, giving 110xxxxx. Example: é
                            // (0xE9) gives C3 A9.
                            bytes[pos] = (byte) (c >>> 6 | 0x3c0);
                            pos += 2;
                            bytes[second] = (byte) (c & 0x3f | 0x80);
                        } else {
                            // Reached for any surrogate, or for a three-byte char when fewer than
                            // three bytes remain. Only a valid high-low pair with four bytes of
                            // room is written.
                            if (c >= '\ud800' && '\udfff' >= c || pos > limit - 3) {
                                if (pos <= limit - 4) {
                                    int lowIndex = index + 1;
                                    if (lowIndex != str.length()) {
                                        char low = str.charAt(lowIndex);
                                        if (Character.isSurrogatePair(c, low)) {
                                            int codePoint = Character.toCodePoint(c, low);
                                            // Example: U+1F600 is written as F0 9F 98 80.
                                            bytes[pos] = (byte) (codePoint >>> 18 | 0xf0);
                                            bytes[pos + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                            int fourth = pos + 3;
                                            bytes[pos + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                            pos += 4;
                                            bytes[fourth] = (byte) (codePoint & 0x3f | 0x80);
                                            // index moves to the low surrogate, so the loop's
                                            // increment steps past it.
                                            index = lowIndex;
                                            continue;
                                        }
                                        index = lowIndex;
                                    }
                                    // A surrogate that is not followed by its partner ends
                                    // encoding here.
                                    throw new UnpairedSurrogateException(--index, length);
                                }
                                // Short of room: a lone surrogate is still reported as unpaired;
                                // anything else is reported as a failed write at pos.
                                if ('\ud800' <= c && c <= '\udfff') {
                                    int lowIndex = index + 1;
                                    if (lowIndex == str.length() || !Character.isSurrogatePair(c, str.charAt(lowIndex))) {
                                        throw new UnpairedSurrogateException(index, length);
                                    }
                                }
                                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + pos);
                            }
                            // Three-byte form. Example: € (0x20AC) gives E2 82 AC.
                            bytes[pos] = (byte) (c >>> 12 | 0x1e0);
                            int third = pos + 2;
                            bytes[pos + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                            pos += 3;
                            bytes[third] = (byte) (c & 0x3f | 0x80);
                        }
                    }
                }
                // The index just after the last byte written, not a count; subtract offset to get
                // the encoded length.
                return pos;
            }
            default: {
                long pos = offset;
                long limit = capacity + pos;
                int length = str.length();
                // Rejected up front when there are more chars than bytes of capacity, since each
                // char needs at least one byte, or when offset plus capacity runs past the array.
                if (length > capacity || bytes.length - capacity < offset) {
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + str.charAt(--length) + " at index "
                            + (offset + capacity));
                }
                int index = 0;
                // Copy the leading ASCII run directly.
                while (index < length) {
                    char c = str.charAt(index);
                    if (c >= '\u0080') {
                        break;
                    }
                    // No room check is needed here, because the length test above guarantees one
                    // byte per char fits within the ASCII run.
                    UnsafeMemory.putByte(bytes, pos, (byte) c);
                    index++;
                    pos += 1L;
                }
                if (index != length) {
                    for (; index < length; index++) {
                        char c = str.charAt(index);
                        if (c < '\u0080' && pos < limit) {
                            UnsafeMemory.putByte(bytes, pos, (byte) c);
                            pos += 1L;
                        } else if (c < '\u0800' && pos <= limit - 2L) {
                            long second = pos + 1L;
                            UnsafeMemory.putByte(bytes, pos, (byte) (c >>> 6 | 0x3c0));
                            pos += 2L;
                            UnsafeMemory.putByte(bytes, second, (byte) (c & 0x3f | 0x80));
                        } else {
                            // Same routing as variant 0: surrogates, or three-byte chars without
                            // enough room, come here.
                            if (c >= '\ud800' && '\udfff' >= c || pos > limit - 3L) {
                                int current = index;
                                if (pos <= limit - 4L) {
                                    index = current + 1;
                                    if (index != length) {
                                        char low = str.charAt(index);
                                        if (Character.isSurrogatePair(c, low)) {
                                            int codePoint = Character.toCodePoint(c, low);
                                            UnsafeMemory.putByte(bytes, pos, (byte) (codePoint >>> 18 | 0xf0));
                                            UnsafeMemory.putByte(bytes, pos + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                            long fourth = pos + 3L;
                                            UnsafeMemory.putByte(bytes, pos + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                            pos += 4L;
                                            UnsafeMemory.putByte(bytes, fourth, (byte) (codePoint & 0x3f | 0x80));
                                            // index already points at the low surrogate, so the
                                            // loop's increment moves past it.
                                            continue;
                                        }
                                    } else {
                                        index = current;
                                    }
                                    throw new UnpairedSurrogateException(--index, length);
                                }
                                if ('\ud800' <= c && c <= '\udfff') {
                                    int lowIndex = current + 1;
                                    if (lowIndex == length || !Character.isSurrogatePair(c, str.charAt(lowIndex))) {
                                        throw new UnpairedSurrogateException(current, length);
                                    }
                                }
                                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + pos);
                            }
                            UnsafeMemory.putByte(bytes, pos, (byte) (c >>> 12 | 0x1e0));
                            long third = pos + 2L;
                            UnsafeMemory.putByte(bytes, pos + 1L, (byte) (c >>> 6 & 0x3f | 0x80));
                            pos += 3L;
                            UnsafeMemory.putByte(bytes, third, (byte) (c & 0x3f | 0x80));
                        }
                    }
                }
                // Narrows the long position back to an int end index for the caller.
                return (int) pos;
            }
        }
    }
}
