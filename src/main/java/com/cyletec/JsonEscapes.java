/*
 * Builds lookup tables for escaping characters in JSON strings, indexed by character code 0 to 92,
 * plus a helper that turns an int's low four bits into a lowercase hex digit.
 */
package com.cyletec;

public abstract class JsonEscapes {
    public static final byte[] ESCAPE_FLAGS;
    public static final String[] ESCAPE_TABLE;

    static {
        String[] table = new String[93];
        int i = 0;
        for (int code = 0; code < 32; code++) {
            StringBuilder sb = new StringBuilder();
            sb.append("\\u");
            sb.append(hexDigit(code >> 12));
            sb.append(hexDigit(code >> 8));
            sb.append(hexDigit(code >> 4));
            sb.append(hexDigit(code));
            table[code] = sb.toString();
        }
        table[34] = "\\\"";
        table[92] = "\\\\";
        table[9] = "\\t";
        table[8] = "\\b";
        table[10] = "\\n";
        table[13] = "\\r";
        table[12] = "\\f";
        ESCAPE_TABLE = table;
        byte[] flags = new byte[93];
        while (i < 32) {
            flags[i] = (byte) 1;
            i++;
        }
        flags[34] = (byte) 34;
        flags[92] = (byte) 92;
        flags[9] = (byte) 116;
        flags[8] = (byte) 98;
        flags[10] = (byte) 110;
        flags[13] = (byte) 114;
        flags[12] = (byte) 102;
        ESCAPE_FLAGS = flags;
    }

    public static final char hexDigit(int i) {
        int nibble = i & 15;
        // 48 is '0' and 87 + 10 is 'a', so nibble 15 gives 'f'.
        char c = (char) ((nibble < 10 ? 48 : 87) + nibble);
        return c;
    }
}
