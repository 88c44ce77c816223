/*
 * Shared constants and small helpers: a UTF-8 charset, an empty byte array, a null check that
 * reports through ErrorReporter2, and a hash that folds 64 bits into 32.
 */
package com.cyletec;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public static final byte[] emptyBytes;

    public static void checkNotNull(Object obj, String message) {
        if (obj != null) {
            return;
        }
        ErrorReporter2.report(message);
    }

    /**
     * XORs the high 32 bits into the low 32 bits and truncates; for 0x100000001, this gives 1 ^ 1
     * = 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        byte[] empty = new byte[0];
        emptyBytes = empty;
        ByteBuffer.wrap(empty);
        yx0 codedInputStream = new yx0(empty, 0, 0, false);
        try {
            codedInputStream.l(0);
        } catch (xh4 e) {
            // A failure in this static setup is rethrown as IllegalArgumentException, which makes
            // class initialization fail.
            throw new IllegalArgumentException(e);
        }
    }
}
