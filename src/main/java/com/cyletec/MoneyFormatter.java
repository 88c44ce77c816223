/*
 * Formats amounts with Swiss German symbols, digit grouping and exactly two decimals, optionally
 * with a leading unit, and maps null amounts to zero.
 */
package com.cyletec;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class MoneyFormatter {
    /**
     * Extra decimals are rounded HALF_EVEN, DecimalFormat's default; 2.005 gives 2.00 and 1234.5
     * gives 1234.50 with the de-CH grouping separator after the 1.
     */
    public static final DecimalFormat FORMATTER = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.forLanguageTag("de-CH")));

    static {
        new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.forLanguageTag("de-CH")));
    }

    public static final String format(BigDecimal bigDecimal) {
        // Each getClass call serves as a null check and throws NullPointerException on null input.
        bigDecimal.getClass();
        String format = FORMATTER.format(bigDecimal);
        format.getClass();
        return format;
    }

    public static final String formatWithUnit(String str, BigDecimal bigDecimal) {
        bigDecimal.getClass();
        str.getClass();
        // StringUtils.join gets the unit, a single space and the formatted amount, in that order.
        return StringUtils.join(str, " ", format(bigDecimal));
    }

    /**
     * A non-null argument is returned unchanged.
     */
    public static final BigDecimal orZero(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            bigDecimal = BigDecimal.ZERO;
            bigDecimal.getClass();
        }
        return bigDecimal;
    }
}
