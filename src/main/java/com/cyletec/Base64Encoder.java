/*
 * Converts bytes to text over a 64-character alphabet and back, three bytes to four characters per
 * group. BaseEncoder supplies the alphabet, the padding handling and the encoding of a short tail.
 * create lets the base class build a copy of this encoder with another alphabet or padding
 * character.
 */
package com.cyletec;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
    public Base64Encoder(EncodingAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // Each 6-bit group below is used as an index into the alphabet, so the alphabet must hold
        // exactly 64 characters.
        CoroutineLauncher.checkState(alphabet.chars.length == 64);
    }

    @Override
    public final void encode(StringBuilder sb, byte[] bytes, int i) throws IOException {
        int i2 = 0;
        // Only the first i bytes are encoded, so i must lie between 0 and bytes.length.
        CoroutineLauncher.checkPositionIndexes(0, i, bytes.length);
        for (int remaining = i; remaining >= 3; remaining -= 3) {
            int i3 = bytes[i2 + 1] & 255;
            int i4 = bytes[i2 + 2] & 255;
            // Three bytes are packed into a 24-bit value and split into four 6-bit indexes, e.g.
            // 0x4D 0x61 0x6E gives c = 0x4D616E and the indexes 19, 22, 5, 46.
            int c = ((bytes[i2] & 255) << 16) | (i3 << 8) | i4;
            char[] chars = alphabet.chars;
            sb.append(chars[c >>> 18]);
            sb.append(chars[(c >>> 12) & 63]);
            sb.append(chars[(c >>> 6) & 63]);
            sb.append(chars[c & 63]);
            i2 += 3;
        }
        // One or two leftover bytes go to the base class, which gets their offset and count.
        if (i2 < i) {
            encodeRemainder(i2, i - i2, sb, bytes);
        }
    }

    @Override
    public final int decode(byte[] bytes, CharSequence charSequence) throws DecodingFailure {
        CharSequence trimmed = stripPadding(charSequence);
        int length = trimmed.length();
        EncodingAlphabet alphabet = this.alphabet;
        // Padding is stripped first, so only the bare length is checked. For example, five
        // characters with four per chunk look up remainder 1 in validLengths.
        if (!alphabet.validLengths[length % alphabet.charsPerChunk]) {
            int length1 = trimmed.length();
            String message = TextUtil.concat(new StringBuilder(String.valueOf(length1).length() + 21), "Invalid input length ", length1);
            throw new DecodingFailure(message);
        }
        int i = 0;
        int i2 = 0;
        // Each pass reads up to four characters and writes up to three bytes. A trailing group of
        // two characters yields one byte and a group of three yields two.
        while (i < trimmed.length()) {
            int i3 = i + 2;
            // The first two characters give 12 bits, which is enough for the first output byte.
            int chunk = (alphabet.indexOf(trimmed.charAt(i)) << 18) | (alphabet.indexOf(trimmed.charAt(i + 1)) << 12);
            int i4 = i2 + 1;
            bytes[i2] = (byte) (chunk >>> 16);
            if (i3 < trimmed.length()) {
                int i5 = i + 3;
                int chunk2 = chunk | (alphabet.indexOf(trimmed.charAt(i3)) << 6);
                int i6 = i2 + 2;
                bytes[i4] = (byte) ((chunk2 >>> 8) & 255);
                if (i5 < trimmed.length()) {
                    i += 4;
                    i2 += 3;
                    bytes[i6] = (byte) ((chunk2 | alphabet.indexOf(trimmed.charAt(i5))) & 255);
                } else {
                    i2 = i6;
                    i = i5;
                }
            } else {
                i2 = i4;
                i = i3;
            }
        }
        // Returns the number of bytes written, so the caller's array must be large enough to hold
        // them.
        return i2;
    }

    @Override
    public final BaseEncoder create(EncodingAlphabet alphabet, Character paddingChar) {
        return new Base64Encoder(alphabet, paddingChar);
    }

    public Base64Encoder(String name, String alphabetChars) {
        this(new EncodingAlphabet(name, alphabetChars.toCharArray()), '=');
    }
}
