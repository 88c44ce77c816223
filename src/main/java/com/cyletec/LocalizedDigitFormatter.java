/*
 * NumberPicker formatter that renders values as at least two digits in the default locale's
 * digits. It reuses one StringBuilder, one Formatter and one argument array across calls, and
 * rebuilds the Formatter only when the locale's zero digit changes.
 */
package com.cyletec;

import android.widget.NumberPicker;

import java.text.DecimalFormatSymbols;
import java.util.Formatter;
import java.util.Locale;

public final class LocalizedDigitFormatter implements NumberPicker.Formatter {
    public final StringBuilder buffer = new StringBuilder();
    public final Object[] formatArgs = new Object[1];
    public Formatter formatter;
    /**
     * Zero digit of the locale the formatter was built with; compared on each call to detect a
     * locale change.
     */
    public char zeroDigit;

    public LocalizedDigitFormatter() {
        Locale locale = Locale.getDefault();
        this.formatter = new Formatter(this.buffer, locale);
        this.zeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
    }

    @Override
    public final String format(int i) {
        Locale locale = Locale.getDefault();
        // Only a change in zero digit triggers a rebuild; a switch between locales with the same
        // zero digit keeps the old Formatter.
        if (this.zeroDigit != new DecimalFormatSymbols(locale).getZeroDigit()) {
            this.formatter = new Formatter(this.buffer, locale);
            this.zeroDigit = new DecimalFormatSymbols(locale).getZeroDigit();
        }
        Object[] objArr = this.formatArgs;
        objArr[0] = Integer.valueOf(i);
        StringBuilder sb = this.buffer;
        // The Formatter appends to the shared buffer, so it is cleared first or results would pile
        // up across calls.
        sb.delete(0, sb.length());
        // Pads to two digits: 7 becomes "07", while 123 stays "123" and -5 becomes "-5".
        this.formatter.format("%02d", objArr);
        // The Formatter's toString returns the buffer contents, which hold only this call's
        // output.
        return this.formatter.toString();
    }
}
