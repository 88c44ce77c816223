/*
 * Holds the platform default charset and the Shift_JIS charset, both resolved once when the class
 * loads.
 */
package com.cyletec;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public abstract class Charsets {

    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();

    public static final Charset SHIFT_JIS;

    static {
        Charset charset = null;
        Charset shiftJis = null;

        try {
            // If SJIS is unsupported, SHIFT_JIS stays null, so users must check it for null.
            shiftJis = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException ignored) {
        }
        SHIFT_JIS = shiftJis;

        try {
            Charset.forName("");
        } catch (UnsupportedCharsetException ignored) {
        }

        try {
            charset = Charset.forName("");
        } catch (UnsupportedCharsetException ignored) {
        }

        if (((SHIFT_JIS == null) || !SHIFT_JIS.equals(DEFAULT_CHARSET)) && charset != null) {
            charset.equals(DEFAULT_CHARSET);
        }
    }

}
