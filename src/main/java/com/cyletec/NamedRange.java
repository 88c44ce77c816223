/*
 * Holds a named numeric range: its bounds, a percent and a count. It is compared, hashed and
 * printed using all five values.
 */
package com.cyletec;

import java.util.Arrays;

public final class NamedRange {
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    public NamedRange(String str, double d, double d2, double d3, int i) {
        this.name = str;
        this.minBound = d;
        this.maxBound = d2;
        this.percent = d3;
        this.count = i;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument fails the instanceof check, so equals returns false.
        if (!(o instanceof NamedRange)) {
            return false;
        }
        NamedRange other = (NamedRange) o;
        // The bounds and percent use Double.compare, where NaN matches NaN and the
        // two zeros differ.
        return ObjectsHelper.equal(name, other.name) && Double.compare(maxBound, other.maxBound) == 0
                && Double.compare(minBound, other.minBound) == 0
                && count == other.count && Double.compare(percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Boxed doubles hash by their bits, which matches the Double.compare rule in equals, so
        // equal ranges get equal hashes.
        return Arrays.hashCode(new Object[]{name, maxBound, minBound, percent, count});
    }

    @Override
    public final String toString() {
        // Prints each field's value with its label, in declaration order.
        ToStringFormatter formatter = new ToStringFormatter(this);
        formatter.add(name, "name");
        formatter.add(minBound, "minBound");
        formatter.add(maxBound, "maxBound");
        formatter.add(percent, "percent");
        formatter.add(count, "count");
        return formatter.toString();
    }
}
