/*
 * Expands a code of seven or eight characters into a longer string: characters 1 to 6 are
 * rearranged and padded with zeros according to the sixth of them, while the first character and
 * an optional eighth stay at the ends.
 */
package com.cyletec;

public abstract class CodeFormatter extends ProductCodeReader {
    public static final int[] INDEXES;

    public static final int[][] TABLES;

    static {
        INDEXES = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
        TABLES = new int[][]{new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    }

    public static String format(String str) {
        char[] digits = new char[6];
        // Copies characters 1 to 6, so str must have at least 7 characters or getChars throws
        // StringIndexOutOfBoundsException.
        str.getChars(1, 7, digits, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(str.charAt(0));
        char last = digits[5];
        // Every case yields ten middle characters; for example 01234529 has sixth digit 2 and
        // becomes 0, 12, 2, 0000, 345, 9, that is 012200003459.
        switch (last) {
            case '0':
            case '1':
            case '2':
                sb.append(digits, 0, 2);
                sb.append(last);
                sb.append("0000");
                sb.append(digits, 2, 3);
                break;
            case '3':
                sb.append(digits, 0, 3);
                sb.append("00000");
                sb.append(digits, 3, 2);
                break;
            case '4':
                sb.append(digits, 0, 4);
                sb.append("00000");
                sb.append(digits[4]);
                break;
            default:
                sb.append(digits, 0, 5);
                sb.append("0000");
                sb.append(last);
                break;
        }
        // An eighth character, when present, is appended unchanged; anything after it is ignored.
        if (str.length() >= 8) {
            sb.append(str.charAt(7));
        }
        return sb.toString();
    }
}
