/*
 * Number that keeps its textual form and parses it on each accessor call, comparing and hashing by
 * the raw text.
 */
package com.cyletec;

import java.math.BigDecimal;

public final class LazyNumber extends Number {
    public final String raw;

    public LazyNumber(String str) {
        this.raw = str;
    }

    @Override
    public final String toString() {
        return raw;
    }

    @Override
    public final int intValue() {
        // Falls back from int to long to BigDecimal. For example, "4294967297" overflows int,
        // parses as a long and casts to 1, while "1.9" reaches BigDecimal and yields 1.
        String value = raw;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                long parsed = Long.parseLong(value);
                return (int) parsed;
            } catch (NumberFormatException e1) {
                return (new BigDecimal(value)).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String value = this.raw;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // Decimal or exponent text such as "2.5" ends up here and truncates to 2; non-numeric
            // text throws NumberFormatException.
            return (new BigDecimal(value)).longValue();
        }
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(raw);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(raw);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LazyNumber)) {
            return false;
        } else {
            String ownRaw = raw;
            String otherRaw = ((LazyNumber) other).raw;
            // Comparison is textual, so "1" and "1.0" are not equal despite the same numeric
            // value.
            return ownRaw.equals(otherRaw);
        }
    }

    @Override
    public final int hashCode() {
        return raw.hashCode();
    }
}
