/*
 * Builds an uppercase string id from the current time, a process-wide counter, the process id and
 * a random session key computed once per class load. Ten bytes (seconds, millisecond remainder,
 * counter, pid) are hex-encoded; the first 20 characters of that encoding are followed by the
 * first 12 characters of the session key.
 */
package com.cyletec;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class TimeBasedIdGenerator {
    public static final AtomicLong counter = new AtomicLong(0);
    public static final String sessionKey;
    public final String value;

    static {
        sessionKey = AndroidUtils.sha1(UUID.randomUUID().toString() + System.currentTimeMillis());
    }

    public TimeBasedIdGenerator() {
        long time = new Date().getTime();
        long j = time / 1000;
        long j2 = time % 1000;
        // Seconds are cast to int and the millisecond remainder (0 to 999) to short, both
        // big-endian; 1500 ms gives the bytes 00 00 00 01 and then 01 F4.
        byte[] bytes = ByteBuffer.allocate(Integer.BYTES).putInt((int) j).array();
        byte b = bytes[0];
        byte b2 = bytes[1];
        byte b3 = bytes[2];
        byte b4 = bytes[3];
        byte[] array = ByteBuffer.allocate(Short.BYTES).putShort((short) j2).array();
        byte b5 = array[0];
        byte b6 = array[1];
        // The counter and the pid keep only their low 16 bits, so the counter part repeats every
        // 65536 ids.
        byte[] counterBytes = toTwoBytes(counter.incrementAndGet());
        byte[] array2 = ByteBuffer.allocate(Short.BYTES).putShort(Integer.valueOf(android.os.Process.myPid()).shortValue()).array();
        byte b7 = array2[0];
        byte b8 = array2[1];
        String hexString = AndroidUtils.toHexString(new byte[]{b, b2, b3, b4, b5, b6, counterBytes[0], counterBytes[1], b7, b8});
        Object[] objArr = new Object[4];
        Locale locale = Locale.US;
        objArr[0] = hexString.substring(0, 12);
        objArr[1] = hexString.substring(12, 16);
        objArr[2] = hexString.subSequence(16, 20);
        objArr[3] = sessionKey.substring(0, 12);
        this.value = String.format(locale, "%s%s%s%s", objArr).toUpperCase(locale);
    }

    public static byte[] toTwoBytes(long j) {
        return ByteBuffer.allocate(Short.BYTES).putShort((short) j).array();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
