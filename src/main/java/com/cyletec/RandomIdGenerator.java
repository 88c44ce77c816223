package com.cyletec;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID randomUUID = UUID.randomUUID();
        // Sixteen UUID bytes go into a 17-byte buffer. The spare last byte is filled below.
        byte[] array = ByteBuffer.wrap(new byte[17]).putLong(randomUUID.getMostSignificantBits()).putLong(randomUUID.getLeastSignificantBits()).array();
        // Keep the original first byte at the end, then stamp the version bits into the first byte
        byte b = array[0];
        array[16] = b;
        // Clear the high nibble, keep the low one, then set the version bits.
        byte b2 = (byte) (b & LOW_NIBBLE_MASK);
        array[0] = b2;
        array[0] = (byte) (b2 | VERSION_BITS);
        // Flag 11 is URL_SAFE, NO_WRAP and NO_PADDING. Seventeen bytes give 23 characters. Keeping
        // 22 (132 bits) drops only the low nibble of the copied byte, which byte 0 still holds.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
